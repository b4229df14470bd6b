// Stand-in for MPAndroidChart 3.1's Description: the text in the chart's lower right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "Description Label";
}
