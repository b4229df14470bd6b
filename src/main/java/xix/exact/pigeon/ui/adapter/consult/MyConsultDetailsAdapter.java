/*
 * Renders each question-and-answer round of a consultation: date, question, sequence number,
 * teacher avatar, a nested three-column grid of attached images and, when an answer exists, the
 * answer HTML in a WebView. The images field is a JSON array of paths. Each path is prefixed with
 * the item's domain, shown through an ImageAdapter, and also wrapped as LocalMedia, so tapping a
 * thumbnail opens PictureSelector's external preview at that position. Image URLs found in the
 * answer HTML go separately to a JavaScript interface on the WebView.
 */
package xix.exact.pigeon.ui.adapter.consult;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;

import xix.exact.pigeon.util.PictureImageEngine;
import xix.exact.pigeon.util.HtmlImageUtils;
import xix.exact.pigeon.web.ImageJavascriptInterface;
import xix.exact.pigeon.web.ImageWebViewClient;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.ConsultOrderDetails;
import xix.exact.pigeon.widget.FullyGridLayoutManager;

public class MyConsultDetailsAdapter extends BaseQuickAdapter<ConsultOrderDetails.ConsultationDetailsBean, BaseViewHolder> implements LoadMoreModule {

    public MyConsultDetailsAdapter(@Nullable List<ConsultOrderDetails.ConsultationDetailsBean> data) {
        super(R.layout.teacher_consult_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ConsultOrderDetails.ConsultationDetailsBean item) {
        holder.setText(R.id.tvDate, item.getCreated_at())
                .setText(R.id.tvContent, item.getQuestion())
                .setText(R.id.tvIndex, item.getSequence())
                .setGone(R.id.llAnswer, TextUtils.isEmpty(item.getAnswered_at()))
        ;
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        Glide.with(getContext())
                .load(item.getTeacher_avatar())
                .circleCrop()
                .into((ImageView) holder.getView(R.id.ivTeacherHead));

        // 创建一个 Gson 对象
        Gson gson = new Gson();

        // 将 JSON 字符串解析为 List<String>
        List<String> imageUrls = gson.fromJson(item.getImages(), new TypeToken<List<String>>() {}.getType());
        // A new 3-column vertical manager is set on every bind and replaces whatever a recycled
        // row held.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        int spanCount = 3; // 设置每行显示的 item 数量
        int spacing = ScreenUtils.dip2px(getContext(), 5); // 设置 item 之间的间隔，单位：像素
        boolean includeEdge = false; // 是否需要在第一行和最后一行之上/之下添加间隔
        // 复用的 item 已有间隔时不再重复添加
        if (recyclerView.getItemDecorationCount() == 0) {
            // Each GridSpacingItemDecoration adds its offsets again, so adding one per bind would
            // widen the gaps each time a row is reused.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        }

        // Rewrites the list in place: domain D and path p become D + p. This must run before the
        // ImageAdapter and previewList are built so that both see full URLs.
        for (int i = 0; i < imageUrls.size(); i++) {
            String url = imageUrls.get(i);
            imageUrls.set(i, item.getDomain() + url);
        }
        // A fresh nested adapter is made on every bind; its click listener is attached at the end
        // of this method.
        ImageAdapter imageAdapter = new ImageAdapter(imageUrls);
        recyclerView.setAdapter(imageAdapter);


        // The WebView, its settings and the answer time are set only when answer text is
        // non-empty.
        if (!TextUtils.isEmpty(item.getAnswer())) {
            String answer = item.getAnswer();
            WebView webView = holder.getView(R.id.webView);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.setVerticalScrollBarEnabled(false);
            holder.setText(R.id.tvAnswer, item.getAnswered_at());
            // URLs are pulled from the answer HTML so they can be handed to the bridge. When none
            // are found, neither the interface nor the client is added.
            final List<String> images = HtmlImageUtils.getImageUrls(answer);
            webView.loadData(answer, "text/html;charset=UTF-8", "uft-8");
            if (images != null && !images.isEmpty()) {
                // Registered under the name imagelistener, which is the name page script must use
                // to reach this object.
                webView.addJavascriptInterface(new ImageJavascriptInterface(getContext(), images), "imagelistener");
                webView.setWebViewClient(new ImageWebViewClient());

            }
        }
        // Built from the prefixed URLs in the same order, so preview index i is the same image as
        // grid position i, which openExternalPreview relies on.
        final List<LocalMedia> previewList = new ArrayList<>();
        for (String image : imageUrls) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(image);
            previewList.add(localMedia);
        }
        // The listener casts the adapter's context to Activity, so this adapter must be created
        // with an Activity context or the tap throws ClassCastException.
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 外部预览
                PictureSelector.create((Activity) getContext())
                        .themeStyle(R.style.picture_default_style)// xml设置主题
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向，不设置默认使用系统
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .imageEngine(PictureImageEngine.getInstance())
                        .openExternalPreview(position, previewList);
            }
        });
    }
}
