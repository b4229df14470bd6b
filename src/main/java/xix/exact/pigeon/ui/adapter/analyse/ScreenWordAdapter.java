/*
 * Shows provinces, subjects and cities from one mixed list as word chips, using a single text view
 * per row. convert picks the item's class and shows the province, major or area name. When the row
 * sits in a FlexboxLayoutManager, the chip gets a flex grow of 0.5 so it can stretch into space
 * left on its line. Items of any other class leave the row untouched.
 */
package xix.exact.pigeon.ui.adapter.analyse;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import xix.exact.pigeon.bean.CityBean;
import xix.exact.pigeon.bean.ProvinceBean;
import xix.exact.pigeon.bean.SubjectBean;

public class ScreenWordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        if (item instanceof ProvinceBean){
            ProvinceBean model = (ProvinceBean) item;
            TextView text = helper.getView(2131297577);
            text.setText(model.getProvince());
            ViewGroup.LayoutParams layoutParams = text.getLayoutParams();
            // Only flexbox layout params carry a flex grow; under any other layout manager the
            // params are left as they are.
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams){
                ((FlexboxLayoutManager.LayoutParams) layoutParams).setFlexGrow(0.5f);
            }
        }else if (item instanceof SubjectBean){
            SubjectBean model = (SubjectBean) item;
            TextView text = helper.getView(2131297577);
            text.setText(model.getMajor_name());
            ViewGroup.LayoutParams layoutParams = text.getLayoutParams();
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams){
                ((FlexboxLayoutManager.LayoutParams) layoutParams).setFlexGrow(0.5f);
            }
        }else if (item instanceof CityBean){
            CityBean model = (CityBean) item;
            TextView text = helper.getView(2131297577);
            text.setText(model.getArea_name());
            ViewGroup.LayoutParams layoutParams = text.getLayoutParams();
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams){
                ((FlexboxLayoutManager.LayoutParams) layoutParams).setFlexGrow(0.5f);
            }
        }
    }

    protected ScreenWordAdapter() {
        super(0, null);
    }
}
