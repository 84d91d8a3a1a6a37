/*
 * Callbacks for a file list: a click with its download state and file, an item click by position,
 * and a long click with the file.
 */
package com.evvatec.rentcar.utils;

import java.io.File;

public interface OnupdataClickListner {
    void onClick(boolean downloading, File file);

    void onItemClick(int position);

    void onItemLongClick(File file);
}
