/*
 * Builds a share image and hands it to the system share sheet. On the calling thread it decodes a
 * mutable background and draws the given view onto it, offset down by the top decoration's height.
 * On an io thread it then paints the top and bottom decorations, deletes earlier share images and
 * writes a PNG. Back on the main thread it closes the progress dialog opened at the start and
 * sends the file through an ACTION_SEND intent, or shows an error toast.
 */
package kitty.one.stroke.cute.util.io;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.simple.SimpleObserver;
import kitty.one.stroke.cute.util.base.DialogUtil;
import kitty.one.stroke.cute.util.base.FixedToast;

public class ShareUtil {

    public static void shareLevelToSystem(Activity activity, View contentView){
        DialogUtil.showProgressDialog(activity);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Canvas needs a mutable bitmap, and decodeResource returns an immutable one unless this
        // is set.
        opts.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share_level_bg, opts);

        Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        BitmapFactory.Options topOpts = new BitmapFactory.Options();
        // Reads only the top image's size without allocating pixels, so its outHeight can place
        // the view before the real decode happens.
        topOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share_level_top, topOpts);

        // Draw the view centered horizontally, just below the top decoration
        canvas.save();
        // Centers the view horizontally: for a 1080-wide background and a 900-wide view, x = 90.
        canvas.translate((bitmap.getWidth()-contentView.getWidth())/2f, topOpts.outHeight);
        contentView.draw(canvas);
        canvas.restore();

        // The emitted value is ignored; it only starts the decode-and-save work once on the io
        // thread.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    // If a decoration fails to load, the error is logged and the image is still
                    // saved without it.
                    try{
                        Bitmap bmpTop = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share_level_top);
                        canvas.drawBitmap(bmpTop, 0f, 0f, paint);
                        bmpTop.recycle();

                        Bitmap bmpBottom = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share_level_bottom);
                        // Aligns the bottom image to the lower edge: a 1920-high background and a
                        // 300-high image give y = 1620.
                        canvas.drawBitmap(bmpBottom, 0f, bitmap.getHeight()-bmpBottom.getHeight(), paint);
                        bmpBottom.recycle();
                    }  catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    File dirFile = StorageUtils.getDiskFileDir(activity, "share");
                    // Clearing earlier images first keeps the directory from growing with each
                    // share.
                    removeLastSharedFiles(dirFile);
                    // The timestamp keeps names unique, and the "share" prefix with ".png" lets
                    // the next call's filter find and delete this file.
                    File imageFile = new File(dirFile, "share_"+System.currentTimeMillis()+".png");
                    try(FileOutputStream fos = new FileOutputStream(imageFile)){
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    }catch (Throwable e){
                        e.printStackTrace();
                        return null;
                    }
                    return imageFile;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<File>() {
                    @Override
                    public void onNext(File file) {
                        DialogUtil.closeProgressDialog();
                        if(file==null){
                            FixedToast.makeText(activity, R.string.tip_know_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Uri uri;
                        // From API 24, file URIs passed to other apps are rejected, so a content
                        // URI is built. Its authority must match the FileProvider declared by the
                        // app.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                            uri = FileProvider.getUriForFile(activity, activity.getPackageName()+".fileprovider", file);
                        }else{
                            uri = Uri.fromFile(file);
                        }
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.draw_btn_share));
                        intent.setType("image/*");
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null file from map (the image could not be written) arrives here.
                        onNext(null);
                    }
                });

    }

    private static void removeLastSharedFiles(File dirFile){
        // Without the directory there is nothing to delete, and listFiles would return null.
        if(!dirFile.exists()) return;
        File[] shareFiles = dirFile.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String name = file.getName();
                // "share_123.png" matches; ".png" must occur after the first character.
                return (name.startsWith("share") && name.indexOf(".png")>0);
            }
        });
        for (File file : shareFiles){
            file.delete();
        }
    }

}
