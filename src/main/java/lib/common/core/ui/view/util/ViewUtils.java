/*
 * Builds the form-encoded text for HTTP request bodies from a string map.
 */
package lib.common.core.ui.view.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * View helpers.
 */
public final class ViewUtils {

    /**
     * The parameters as an application/x-www-form-urlencoded body, UTF-8 encoded.
     */
    public static String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Adds '&' only between pairs, so one entry gives "a=1" with no leading separator.
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return body.toString();
    }
}
