/*
 * Displays a consultant passed in the intent and lets the user ask them a question. initViews
 * reads the bean and fills the views. The consult button passes the bean's name and consultation
 * id, which ByConsultActivity reads back as "name" and "consultation_id".
 */
package xix.exact.pigeon.ui.activity.consult;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.TeacherBean;

/** A consultant's page (the "bean" extra): avatar, name, description, fee; "咨询" opens the question form. */
public class TeacherDetailsActivity extends BaseV1Activity {
    private TeacherBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_details;
    }

    @Override
    protected void initViews() {
        bean = (TeacherBean) getIntent().getSerializableExtra("bean");
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvDesc = (TextView) findViewById(R.id.tv_description);
        TextView tvPrice = (TextView) findViewById(R.id.tv_price);
        ImageView ivHead = (ImageView) findViewById(R.id.ivHead);
        tvName.setText(bean.getName());
        tvDesc.setText(bean.getDescription());
        // The fee is shown per five sessions: for example, fee 99 displays "99/5次".
        tvPrice.setText(bean.getFee() + "/5次");
        // circleCrop makes the avatar round, and Glide.with(this) ties the load to this activity's
        // lifecycle.
        Glide.with(this).load(bean.getAvatar()).circleCrop().into(ivHead);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_consult).setOnClickListener(v -> {
            Intent intent = new Intent(this, ByConsultActivity.class);
            intent.putExtra("name", bean.getName());
            intent.putExtra("consultation_id", bean.getConsultation_id());
            // ByConsultActivity sets RESULT_OK only after its question is posted successfully.
            startActivityForResult(intent, 1001);
        });
    }
}
