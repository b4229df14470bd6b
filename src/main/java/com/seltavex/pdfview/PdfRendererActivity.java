/*
 * Shows a PDF, loaded from the string extra "PDF_URL_KEY" of the launching Intent, in a PdfView
 * with localized previous and next labels. A back button closes the screen, and onDestroy releases
 * the view.
 */
package com.seltavex.pdfview;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PdfRendererActivity extends Activity {

    public ImageView backImageView;
    public PdfView pdfView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pdfrenderer);
        backImageView = findViewById(R.id.back_iv);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // If the Intent lacks this extra, url is null and is still passed to loadPdf.
        String url = getIntent().getStringExtra("PDF_URL_KEY");

        pdfView = (PdfView) findViewById(R.id.pdf_view);
        pdfView.loadPdf(url);
        pdfView.setPreviousText(getResources().getString(R.string.previous));
        pdfView.setNextText(getResources().getString(R.string.next));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pdfView is assigned in onCreate, so this relies on onCreate having completed.
        pdfView.release();
    }
}
