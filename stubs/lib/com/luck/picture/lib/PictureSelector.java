/* Stand-in for PictureSelector 2.x (com.luck.picture.lib), the photo picker: it picks the image file named by system property rentcar.picker.image. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;
    private android.support.v4.app.Fragment fragment;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public static PictureSelector create(android.support.v4.app.Fragment fragment) {
        PictureSelector selector = new PictureSelector(fragment.getActivity());
        selector.fragment = fragment;
        return selector;
    }

    /**
     * mimeType is ignored here, while PictureSelector uses it to choose which kinds of media the
     * gallery lists.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        PictureSelectionModel model = new PictureSelectionModel(activity);
        model.fragment = fragment;
        return model;
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return list == null ? new ArrayList<>() : (List<LocalMedia>) list;
    }
}
