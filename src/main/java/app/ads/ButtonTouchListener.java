/*
 * Handles touches on four buttons of the Abb screen, with one listener per button chosen by
 * action. Each branch swaps in a pressed drawable on ACTION_DOWN, restores the normal drawable on
 * ACTION_UP, and only then starts an activity. The four activities are a store page for
 * proPackage, the tubeLink address, a share chooser carrying this app's store link, and an email
 * chooser. The share branch builds its Intent through the fields of an m3 object, turning any
 * recipient and stream lists into extras and clip data before the chooser starts.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.m3;

import com.valrolio.mechanicalgearscompass.Abb;
import com.valrolio.mechanicalgearscompass.R;

import java.util.ArrayList;

public final class ButtonTouchListener implements View.OnTouchListener {

    /**
     * 0 opens the store page, 1 opens tubeLink, 2 shares, and any other value sends email.
     */
    public final int action;
    public final Abb target;

    public ButtonTouchListener(Abb abb, int action) {
        this.action = action;
        this.target = abb;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Abb about = this.target;
        // Every branch shows the pressed drawable on ACTION_DOWN and restores it on ACTION_UP.
        // The intent fires only on release. Returning true keeps the up event coming to this
        // view.
        switch (action) {
            case 0: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    about.adsLayout.setBackgroundResource(R.drawable.adsk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    String packageName = about.proPackage;
                    about.adsLayout.setBackgroundResource(R.drawable.ads);

                    // The market scheme is tried first. When no activity handles it,
                    // ActivityNotFoundException sends the same package id to the store web page
                    // instead. On both paths the touch is consumed.
                    try {
                        Uri marketUri = Uri.parse("market://details?id=" + packageName);
                        about.startActivity(new Intent("android.intent.action.VIEW", marketUri));
                        return true;
                    } catch (ActivityNotFoundException e) {
                        about.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }

                return true;
            }
            case 1: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    about.tubeLayout.setBackgroundResource(R.drawable.tubeik);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    about.tubeLayout.setBackgroundResource(R.drawable.tubei);
                    about.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(about.tubeLink)));
                }

                return true;
            }
            case 2: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    about.shareLayout.setBackgroundResource(R.drawable.sharek);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    about.shareLayout.setBackgroundResource(R.drawable.share);
                    /*
                     * Opens a chooser dialog to send text to other apps.
                     */
                    String link = "http://play.google.com/store/apps/details?id=" + about.getPackageName();
                    // The text type, the chooser title and the TEXT extra holding the link are all
                    // set up before the list and stream handling below. shareBuilder.b is the
                    // Intent that is finally wrapped in the chooser.
                    m3 shareBuilder = new m3(about, 1);
                    ((Intent) shareBuilder.b).setType("text/plain");
                    shareBuilder.c = "Chooser title";
                    ((Intent) shareBuilder.b).putExtra("android.intent.extra.TEXT", (CharSequence) link);
                    // The chooser is started from the context held in shareBuilder.a, not from the
                    // touched view.
                    Context context = (Context) shareBuilder.a;
                    ArrayList<String> recipients = (ArrayList<String>) shareBuilder.d;
                    // Each non-null recipient list in d, e and f becomes the matching EMAIL, CC or
                    // BCC extra. The field is then set to null, so each list is handed over once.
                    if (recipients != null) {
                        shareBuilder.a("android.intent.extra.EMAIL", recipients);
                        shareBuilder.d = null;
                    }
                    if ((recipients = (ArrayList<String>) shareBuilder.e) != null) {
                        shareBuilder.a("android.intent.extra.CC", recipients);
                        shareBuilder.e = null;
                    }
                    if ((recipients = (ArrayList<String>) shareBuilder.f) != null) {
                        shareBuilder.a("android.intent.extra.BCC", recipients);
                        shareBuilder.f = null;
                    }
                    // The stream list in g picks the action: more than one URI gives
                    // SEND_MULTIPLE, and zero or one gives SEND.
                    ArrayList<Uri> streams = (ArrayList<Uri>) shareBuilder.g;
                    boolean multiple = streams != null && streams.size() > 1;
                    if (!multiple) {
                        ((Intent) shareBuilder.b).setAction("android.intent.action.SEND");
                        // With no stream, a leftover STREAM extra and its clip data are removed,
                        // and only FLAG_GRANT_READ_URI_PERMISSION is cleared.
                        if (streams == null || streams.isEmpty()) {
                            ((Intent) shareBuilder.b).removeExtra("android.intent.extra.STREAM");
                            ((Intent) shareBuilder.b).setClipData(null);
                            ((Intent) shareBuilder.b).setFlags(((Intent) shareBuilder.b).getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            ((Intent) shareBuilder.b).putExtra("android.intent.extra.STREAM", streams.get(0));
                            // TEXT was set above, so the first clip item carries the store link
                            // along with any HTML text already on the Intent.
                            CharSequence text = ((Intent) shareBuilder.b).getCharSequenceExtra("android.intent.extra.TEXT");
                            String htmlText = ((Intent) shareBuilder.b).getStringExtra("android.intent.extra.HTML_TEXT");
                            // The first clip item carries the text and HTML text along with the
                            // first URI. The others are URI-only items, so the read grant covers
                            // every stream.
                            ClipData.Item item = new ClipData.Item(text, htmlText, null, streams.get(0));
                            // The clip's MIME type list holds only the Intent's type, which is
                            // text/plain here.
                            ClipData clipData = new ClipData(null, new String[]{((Intent) shareBuilder.b).getType()}, item);
                            int count = streams.size();
                            // With a single stream this loop runs zero times, so the clip holds
                            // one item.
                            for (int i = 1; i < count; ++i) {
                                clipData.addItem(new ClipData.Item(streams.get(i)));
                            }
                            ((Intent) shareBuilder.b).setClipData(clipData);
                            ((Intent) shareBuilder.b).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                    } else {
                        ((Intent) shareBuilder.b).setAction("android.intent.action.SEND_MULTIPLE");
                        ((Intent) shareBuilder.b).putParcelableArrayListExtra("android.intent.extra.STREAM", streams);
                        // For SEND_MULTIPLE, the whole list goes into STREAM. The clip data is
                        // built as in the single case: the text, HTML text and first URI go in
                        // item one, and each further URI gets its own item.
                        CharSequence text = ((Intent) shareBuilder.b).getCharSequenceExtra("android.intent.extra.TEXT");
                        String htmlText = ((Intent) shareBuilder.b).getStringExtra("android.intent.extra.HTML_TEXT");
                        ClipData.Item item = new ClipData.Item(text, htmlText, null, streams.get(0));
                        ClipData clipData = new ClipData(null, new String[]{((Intent) shareBuilder.b).getType()}, item);
                        int count = streams.size();
                        for (int i = 1; i < count; ++i) {
                            clipData.addItem(new ClipData.Item(streams.get(i)));
                        }
                        ((Intent) shareBuilder.b).setClipData(clipData);
                        ((Intent) shareBuilder.b).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // shareBuilder.c supplies the chooser title that was set above.
                    context.startActivity(Intent.createChooser((Intent) shareBuilder.b, (CharSequence) shareBuilder.c));
                }

                return true;
            }
            default: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    about.mailLayout.setBackgroundResource(R.drawable.mailk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    about.mailLayout.setBackgroundResource(R.drawable.mail);

                    // SENDTO with a mailto URI limits the targets to apps that handle that scheme.
                    // The subject names the app and the body starts empty.
                    Intent mailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "postmaster@mail.example", null));
                    mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mechanicalgearscompass:");
                    mailIntent.putExtra(Intent.EXTRA_TEXT, "");

                    // Unlike the share chooser, the email chooser starts from the Abb activity
                    // itself.
                    about.startActivity(Intent.createChooser(mailIntent, "Send email..."));
                }

                return true;
            }
        }
    }

}
