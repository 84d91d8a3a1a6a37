/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): keeps what it is given, written from this app's calls. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * The position is ignored here, unlike MPAndroidChart, which draws the description at this
     * point.
     */
    public void setPosition(float x, float y) {
    }
}
