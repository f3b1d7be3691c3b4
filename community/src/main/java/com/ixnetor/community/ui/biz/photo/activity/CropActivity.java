/*
 * Shows an image in a crop view fixed to a 1:1 ratio and, on confirm, saves the crop as a
 * timestamped JPEG and returns its path. Callers start it through either goToCropAct overload.
 * onCreate then resolves the file path, and the crop button passes the cropped bitmap to
 * compressBitmapToFile. There, TinyCompressUtils writes the file and its callback sets the result
 * and finishes.
 */
package com.ixnetor.community.ui.biz.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.ixtevo.utils.LogUtils;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.picture.TinyCompressUtils;
import com.ixnetor.community.helper.picture.YzTinyCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 按 1:1 比例裁剪图片并保存为文件。
 */
public class CropActivity extends Activity {

	private ImageCropView imageCropView;

	/**
	 * Passes the file path to crop in the "crop_image_path" extra. The other overload sets no
	 * path, so onCreate takes the file path from the intent data.
	 */
	public static void goToCropAct(Uri imageUri,String photoPath,Fragment fragment,int requestCode){
		Intent intent = new Intent(fragment.getContext(),CropActivity.class);
		intent.setData(imageUri);
		intent.putExtra("crop_image_path",photoPath);
		fragment.startActivityForResult(intent, requestCode);
	}

	public static void goToCropAct(Uri imageUri,Activity act,int requestCode){
		Intent intent = new Intent(act,CropActivity.class);
		intent.setData(imageUri);
		act.startActivityForResult(intent, requestCode);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The flags are set before super.onCreate and setContentView, so the window is already
		// fullscreen when the content is laid out.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);
		imageCropView = findViewById(R.id.image);
		Intent i = getIntent();
		Uri imageUri = i.getData();
		String photoPath = "";
		if(i != null){
			photoPath = i.getStringExtra("crop_image_path");
		}
		if(photoPath == null && imageUri != null){
			photoPath = imageUri.getPath();
		}
		imageCropView.setImageFilePath(photoPath);
		imageCropView.setAspectRatio(1, 1);

		findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


		findViewById(R.id.crop_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps made while the view is still scaling are dropped, so the user must tap
				// again.
				if(!imageCropView.isChangingScale()){
					Bitmap b = imageCropView.getCroppedImage();
					compressBitmapToFile(b);
				}
			}
		});
	}

	private void compressBitmapToFile(final Bitmap bitmap){
		String dirPath = Environment.getExternalStorageDirectory().getPath() + "/image_crop_sample";
		File dirFile = new File(dirPath);
		if(!dirFile.exists()){
			dirFile.mkdir();
		}
		// The 14-digit second-resolution timestamp means two crops saved within the same second
		// get the same name.
		final String filePath = dirPath + "/IMG_" + new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime()) + ".jpg";
		TinyCompressUtils.compressBitmapToFile(bitmap, filePath, new YzTinyCallback() {
			@Override
			public void finish(boolean isSuccess) {
				if(isSuccess){
					LogUtils.debug(CropActivity.class.getSimpleName(),"compress finish");
				}else{
					LogUtils.e("Tiny compress fail!");
					// On failure the bitmap is written to the same path at JPEG quality 100, so
					// the caller gets the same filePath either way.
					saveNoCompressPhoto(bitmap, filePath);
				}

				Intent intent = new Intent();
				intent.putExtra("crop_image_path", filePath);
				setResult(RESULT_OK,intent);
				// The qualifier is needed because inside the callback a bare finish() resolves to
				// the callback's own finish(boolean) and would not compile.
				CropActivity.this.finish();
			}
		});
	}

	private void saveNoCompressPhoto(Bitmap bitmap,String path){
		// The whole JPEG is encoded in memory first and then written in one call; an IOException
		// is only printed.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		try {
			FileOutputStream fos = new FileOutputStream(path);
			fos.write(baos.toByteArray());
			fos.flush();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
