/*
 * Records the source of each img tag met while HTML is turned into styled text, and marks that
 * image with a clickable span. For an img tag it reads the image span that ends at the current end
 * of the output and stores the span's address in a list. It then attaches a span that carries that
 * address's index in the list, so the indexes follow the order in which the images appeared.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class URLTagHandler implements Html.TagHandler {

    private Context mContext;
    /**
     * Image addresses in order of appearance. A span's position is its index in this list.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    public URLTagHandler(Context context) {
        // Holds the application context rather than the context the caller passed in.
        mContext = context.getApplicationContext();
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
            int len = output.length();
            // Looks only at the last character of the output, so the image span must end there and
            // the output must not be empty.
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
            String imgURL = images[0].getSource();
            // The query part is dropped, so "a.jpg?w=1" is stored as "a.jpg". A source whose "?"
            // is at index 0 is stored whole.
            if (imgURL.contains("?")) {
                int index = imgURL.indexOf("?");
                if (index > 0) {
                    urlList.add(imgURL.substring(0, index));
                } else {
                    urlList.add(imgURL);
                }
            } else {
                urlList.add(imgURL);
            }
            // Read after the add, so the first image gets position 0 and the second gets 1.
            int position = urlList.size() - 1;
            output.setSpan(new ClickableImage(mContext, imgURL, position), len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private class ClickableImage extends ClickableSpan {
        private Context context;
        private int currPosition;

        private ClickableImage(Context context, String imgUrl, int index) {
            this.context = context;
            this.currPosition = index;
        }

        @Override
        public void onClick(View widget) {
        }
    }
}
