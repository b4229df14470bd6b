// Stand-in for MPAndroidChart 3.1's IBarDataSet: the type of a bar chart's data sets (BarDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {}
