// Stand-in for MPAndroidChart 3.1's ChartData: the data sets of a chart and the value settings applied to all of them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the sets without caching ranges. sets and bounds are helpers the library lacks, and bounds
 * scans every entry on each call.
 */
public abstract class ChartData<T> {
    protected final List<T> mDataSets;

    protected ChartData(List<T> dataSets) { mDataSets = dataSets == null ? new ArrayList<>() : dataSets; }

    public List<T> getDataSets() { return mDataSets; }

    public int getDataSetCount() { return mDataSets.size(); }

    @SuppressWarnings("unchecked")
    public List<DataSet<? extends Entry>> sets() { return (List<DataSet<? extends Entry>>) (List<?>) mDataSets; }

    public int getEntryCount() {
        int count = 0;
        for (DataSet<?> set : sets()) count += set.getEntryCount();
        return count;
    }

    public void setValueFormatter(ValueFormatter f) { for (DataSet<?> set : sets()) set.setValueFormatter(f); }

    public void setValueTextSize(float size) { for (DataSet<?> set : sets()) set.setValueTextSize(size); }

    public void setValueTextColor(int color) { for (DataSet<?> set : sets()) set.setValueTextColor(color); }

    /** {xMin, xMax, yMin, yMax} over all entries. */
    public float[] bounds() {
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (DataSet<?> set : sets()) {
            for (Entry e : set.getValues()) {
                b[0] = Math.min(b[0], e.getX());
                b[1] = Math.max(b[1], e.getX());
                b[2] = Math.min(b[2], e.getY());
                b[3] = Math.max(b[3], e.getY());
            }
        }
        return b;
    }
}
