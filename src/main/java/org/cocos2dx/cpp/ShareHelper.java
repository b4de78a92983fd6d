package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares a text with a link and the app icon through the system share sheet.
 */
public class ShareHelper {

    public static void share(Activity activity, String url, String title, int iconRes) {
        // The title is the subject, the chooser heading, and the line before the url.
        activity.startActivity(Intent.createChooser(buildIntent(activity, title + "\n" + url, title, iconRes), title));
    }

    /**
     * The task id is the request code, so the result comes back to the activity's onActivityResult.
     */
    public static void shareForTask(Activity activity, String content, String url, int iconRes, int taskId) {
        // A null chooser title leaves the system's default heading.
        activity.startActivityForResult(Intent.createChooser(buildIntent(activity, content + "\n" + url, null, iconRes), null), taskId);
    }

    private static Intent buildIntent(Activity activity, String text, String subject, int iconRes) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        // The icon goes as a resource uri, which any receiving app can open without a file provider.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + activity.getPackageName() + "/" + iconRes));
        return intent;
    }
}
