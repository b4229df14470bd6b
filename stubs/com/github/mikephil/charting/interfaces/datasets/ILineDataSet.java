// Stand-in for MPAndroidChart 3.1's ILineDataSet: the type of a line chart's data sets (LineDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {}
