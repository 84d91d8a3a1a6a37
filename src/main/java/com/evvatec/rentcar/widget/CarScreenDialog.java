/*
 * Builds and shows a filter dialog of radio buttons for rental, online, expiry, operating and
 * vehicle-management states, and turns the checked buttons into string codes for a caller. The
 * constructor creates an AlertDialog and shows it at once. It then swaps in the dialog_car_screen
 * layout, looks up every button, and wires the commit button to the caller's listener. The getters
 * read the current checks at any time after construction; each returns a code, or "" when no
 * specific option is checked. The Dialog superclass is given no content of its own, and show() and
 * dismiss() act on the AlertDialog held in ad.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.allen.library.SuperTextView;
import com.evvatec.rentcar.R;

public class CarScreenDialog extends Dialog {
    Context context;
    Activity activity;
    /**
     * AlertDialog that actually appears on screen; it is created and shown in the constructor, and
     * re-shown or closed by show() and dismiss().
     */
    AlertDialog ad;
    SuperTextView commit_tv;

    private RadioButton rent_rb, not_rent_rb;   //出租状态  出租：1   空闲：2
    private RadioButton online_rb, off_line_rb, xz_rb;   //在线状态  在线：1   离线：2   异常:3
    private RadioButton bzz_rb, ydq_rb, jjdq_rb;   //车辆状态   续租：1   逾期：2   即将到期：3
    private RadioButton bx_all_rb;   //哪个不选 默认全部
    private RadioButton online_all_rb;
    private RadioButton rent_all_rb;

    private RadioButton rb_All_car;  //车辆管理全部
    private RadioButton rb_car_bf;  //锁车
    private RadioButton rb_car_cz;  //车辆操作都先
    private RadioButton rb_PutOnTheShelves;//上架
    private RadioButton rb_OffTheShelf;//下架

    private RadioButton yj_all_rb;   //运营状态
    private RadioButton lxyj_rb;
    private RadioButton wlyj_rb;
    private RadioButton rb_car_zk;  //车辆总控
    private RadioButton dxsyj_rb;//断线锁异常

    private RadioButton rb_management_car;//车辆管理

    public CarScreenDialog(Context context, Activity activity, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.ad = new AlertDialog.Builder(context).create();
        // The AlertDialog is shown before its window gets the custom layout, so the window exists
        // and the layout set below replaces the default alert content; constructing this object
        // therefore puts the dialog on screen without any call to show().
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.dialog_car_screen);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (ad != null && window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Wrap-content size, centred, so the dialog is only as large as the layout's own
                // content.
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }
        commit_tv = window.findViewById(R.id.commit_tv);
        rent_rb = window.findViewById(R.id.rent_rb);
        not_rent_rb = window.findViewById(R.id.not_rent_rb);
        online_rb = window.findViewById(R.id.online_rb);
        off_line_rb = window.findViewById(R.id.off_line_rb);
        xz_rb = window.findViewById(R.id.xz_rb);
        bzz_rb = window.findViewById(R.id.bzz_rb);
        jjdq_rb = window.findViewById(R.id.jjdq_rb);
        ydq_rb = window.findViewById(R.id.ydq_rb);
        bx_all_rb = window.findViewById(R.id.bx_all_rb);
        online_all_rb = window.findViewById(R.id.online_all_rb);
        rent_all_rb = window.findViewById(R.id.rent_all_rb);
        rb_All_car = window.findViewById(R.id.rb_All_car);  //车辆管理全部
        rb_car_bf=window.findViewById(R.id.rb_car_bf);  //锁车
        rb_car_cz=window.findViewById(R.id.rb_car_cz);  //车辆操作都先
        rb_PutOnTheShelves=window.findViewById(R.id.rb_PutOnTheShelves);//上架
        rb_OffTheShelf=window.findViewById(R.id.rb_OffTheShelf);//下架
        yj_all_rb = window.findViewById(R.id.yj_all_rb);
        lxyj_rb = window.findViewById(R.id.lxyj_rb);
        wlyj_rb = window.findViewById(R.id.wlyj_rb);
        rb_car_zk = window.findViewById(R.id.rb_car_zk);
        dxsyj_rb=window.findViewById(R.id.dxsyj_rb);
        rb_management_car = findViewById(R.id.rb_management_car);

        // Commit clicks go straight to the caller's listener and nothing here dismisses the
        // dialog, so the caller reads the getters and closes it.
        commit_tv.setOnClickListener(clickListener);
        // bzz_rb, jjdq_rb, ydq_rb and bx_all_rb are kept mutually exclusive by hand: checking any
        // one unchecks the other three. The setChecked(false) calls fire the other listeners with
        // isChecked false, which do nothing, so the chain does not recurse.
        bzz_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    jjdq_rb.setChecked(false);
                    ydq_rb.setChecked(false);
                    bx_all_rb.setChecked(false);
                }
            }
        });
        jjdq_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    bzz_rb.setChecked(false);
                    ydq_rb.setChecked(false);
                    bx_all_rb.setChecked(false);
                }
            }
        });
        ydq_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    bzz_rb.setChecked(false);
                    jjdq_rb.setChecked(false);
                    bx_all_rb.setChecked(false);
                }
            }
        });
        bx_all_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    bzz_rb.setChecked(false);
                    ydq_rb.setChecked(false);
                    jjdq_rb.setChecked(false);
                }
            }
        });
        // Same hand-made exclusivity for the operating-state group lxyj_rb, wlyj_rb, dxsyj_rb and
        // yj_all_rb: checking one clears the other three.
        lxyj_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    yj_all_rb.setChecked(false);
                    wlyj_rb.setChecked(false);
                    dxsyj_rb.setChecked(false);
                }
            }
        });
        wlyj_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lxyj_rb.setChecked(false);
                    yj_all_rb.setChecked(false);
                    dxsyj_rb.setChecked(false);
                }
            }
        });
        dxsyj_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lxyj_rb.setChecked(false);
                    wlyj_rb.setChecked(false);
                    yj_all_rb.setChecked(false);
                }
            }
        });
        yj_all_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lxyj_rb.setChecked(false);
                    wlyj_rb.setChecked(false);
                    dxsyj_rb.setChecked(false);
                }
            }
        });
    }

    @Override
    public void show() {
        this.ad.show();
        WindowManager.LayoutParams p = activity.getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        activity.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        activity.getWindow().setAttributes(p);
    }

    /**
     * 租用状态
     *
     * @return 租用状态
     */
    public String getRentStatus() {
        // Starts from "", which is returned when neither specific button is checked, whatever
        // rent_all_rb shows; not_rent_rb is tested first, so if both were checked the result would
        // be "2".
        String status = "";
        if (not_rent_rb.isChecked()) {
            status = "2";
        } else if (rent_rb.isChecked()) {
            status = "1";
        }
        return status;
    }


    /**
     * 设备在线状态
     *
     * @return 在线状态
     */
    public String getOnlineStatus() {
        // Tests online_rb, off_line_rb and xz_rb in that order and returns the first match's code;
        // with none of them checked, for example with online_all_rb chosen, it returns "".
        String status = "";
        if (online_rb.isChecked()) {
            status = "1";
        } else if (off_line_rb.isChecked()) {
            status = "2";
        } else  if (xz_rb.isChecked()) {
            status = "3";
        }
        return status;
    }

    /**
     * 车辆到期状态
     *
     * @return 到期状态
     */
    public String getCarStatus() {
        // Codes follow the field comment rather than test order: jjdq_rb is tested second but maps
        // to "3", and ydq_rb is tested third but maps to "2". The listeners keep at most one
        // checked, and bx_all_rb yields "".
        String status = "";
        if (bzz_rb.isChecked()) {
            status = "1";
        } else if (jjdq_rb.isChecked()) {
            status = "3";
        } else if (ydq_rb.isChecked()) {
            status = "2";
        }
        return status;
    }

    /**
     * 运营状态
     *
     * @return 运营状态
     */
    public String getSafyStatus() {
        // Codes here are wlyj_rb "1", dxsyj_rb "2" and lxyj_rb "3"; yj_all_rb or no check returns
        // "".
        String status = "";
        if (wlyj_rb.isChecked()) {
            status = "1";
        } else if (dxsyj_rb.isChecked()) {
            status = "2";
        } else if (lxyj_rb.isChecked()) {
            status = "3";
        }
        return status;
    }
    /**
     * 车辆管理---车辆操作
     *
     * @return 车辆管理
     */
    public String getOperate() {
        // Returns "" when neither shelf button is checked.
        String status = "";
        if (rb_PutOnTheShelves.isChecked()) {
            status = "1";//上架
        } else if (rb_OffTheShelf.isChecked()) {
            status = "2";//下架
        }
        return status;
    }
    /**
     * 车辆管理---车辆总控
     *
     * @return 车辆管理
     */
    public String getManagement() {
        // Maps rb_car_zk to "1", rb_car_cz to "2" and rb_car_bf to "3", tested in that order;
        // rb_All_car or no check gives "".
        String status = "";
        if (rb_car_zk.isChecked()) {
            status = "1";
        } else if (rb_car_cz.isChecked()) {
            status = "2";
        }else if (rb_car_bf.isChecked()) {
            status = "3";
        }
        return status;
    }
    @Override
    public void dismiss() {
        // Closes both the Dialog superclass and the AlertDialog in ad; the second call is the one
        // that removes the window shown on screen.
        super.dismiss();
        this.ad.dismiss();
    }
}
