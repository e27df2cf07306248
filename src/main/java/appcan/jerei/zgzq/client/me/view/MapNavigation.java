/*
 * Builds a navigation intent for a specific map app and falls back to the same route on that map's
 * website. Each public method splits the input on the comma and swaps it to latitude-first order.
 * It then hands both the app intent and the web address to open, which picks whichever can run.
 */
package appcan.jerei.zgzq.client.me.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Starts navigation to a place in a map app; the place is "longitude,latitude". When the app is
 * not installed the map opens in the browser.
 */
public class MapNavigation {

    public void Google(Context context, String lngLat) {
        // For "116.4,39.9", p[0] is the longitude 116.4 and p[1] the latitude 39.9, so both
        // addresses carry latitude 39.9 and longitude 116.4. Input without a comma throws
        // ArrayIndexOutOfBoundsException.
        String[] p = lngLat.split(",");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + p[1] + "," + p[0]));
        intent.setPackage("com.google.android.apps.maps");
        open(context, intent, "https://www.google.com/maps/dir/?api=1&destination=" + p[1] + "," + p[0]);
    }

    public void yandex(Context context, String lngLat) {
        String[] p = lngLat.split(",");
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("yandexnavi://build_route_on_map?lat_to=" + p[1] + "&lon_to=" + p[0]));
        intent.setPackage("ru.yandex.yandexnavi");
        open(context, intent, "https://yandex.ru/maps/?rtext=~" + p[1] + "," + p[0]);
    }

    private void open(Context context, Intent app, String webUrl) {
        // resolveActivity returns null when the pinned package is not installed, so the web intent
        // takes its place.
        if (app.resolveActivity(context.getPackageManager()) == null) {
            app = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        }
        try {
            // If no app handles even the web address, a short toast is shown instead of letting
            // ActivityNotFoundException escape.
            context.startActivity(app);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到可以导航的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
