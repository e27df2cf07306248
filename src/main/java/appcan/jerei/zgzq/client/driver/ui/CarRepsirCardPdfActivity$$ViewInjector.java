/*
 * Binds the single PDFView of CarRepsirCardPdfActivity's layout to its pdfView field and nulls
 * that field on reset. A layout without R.id.pdfView makes inject throw.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;

public class CarRepsirCardPdfActivity$$ViewInjector<T extends CarRepsirCardPdfActivity> implements ButterKnife.Injector<T>{

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
        target.pdfView = (PDFView) finder.castView(view, R.id.pdfView, "field 'pdfView'");
    }

    @Override public void reset(T target) {
        target.pdfView = null;
    }
 
}
