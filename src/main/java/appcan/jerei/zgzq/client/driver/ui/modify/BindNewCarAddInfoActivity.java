/*
 * Collects a driver's contact number and both sides of an ID card, then submits them with the
 * vehicle-binding parameters received in the launching intent. Tapping an upload area records the
 * side in photoType and calls MyaddPictrues. The captured bitmap arrives in getPhonePhoto and is
 * uploaded, and uploadImageSuccess uses photoType to send the stored image to ID recognition.
 * showIdcardInfo keeps a valid recognized entity per side and fills the editable fields. submit
 * requires both sides, folds in any edits, and registers or updates depending on isIdentityChange.
 * Each outcome page result goes back to the caller through setResult before finishing.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.biz.ImageRecognizeBiz;
import appcan.jerei.zgzq.client.driver.entity.BindCarParamsBean;
import appcan.jerei.zgzq.client.driver.entity.IdcardEntity;
import appcan.jerei.zgzq.client.home.ui.common.PhotoBitmaoUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zaltemex.netowrk.listen.RequestCall;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.VideoItemModel;
import com.melrevan.widget.TemplateTitleBar;

import java.io.File;
import java.security.MessageDigest;
import java.util.Map;

public class BindNewCarAddInfoActivity extends BaseActivity implements ImageUpLoadView {

	@InjectView(R.id.bar)
	TemplateTitleBar bar;
	@InjectView(R.id.etPlateNumber)
	EditText etPlateNumber;
	@InjectView(R.id.etMobile)
	EditText etMobile;
	@InjectView(R.id.flayoutIdcardFrontImagePanel)
	View flayoutIdcardFrontImagePanel;
	@InjectView(R.id.flayoutIdcardBackImagePanel)
	View flayoutIdcardBackImagePanel;
	@InjectView(R.id.tvIdcardName)
	EditText tvIdcardName;
	@InjectView(R.id.tvIdcardNum)
	EditText tvIdcardNum;
	@InjectView(R.id.tvIdcardValidPeriod)
	EditText tvIdcardValidPeriod;

	private BindCarParamsBean bindCarParams;
	/**
	 * This is shared state read later, when the upload returns. Only 4 and 5 lead to recognition,
	 * and the initial 2 does nothing. Each tap overwrites it, so an upload result is routed by the
	 * latest tap.
	 */
	private int photoType = 2; // 4：拍摄身份证正面 ；5：拍摄身份证反面
	/**
	 * Set only by a valid recognition result and cleared by that side's close button. submit
	 * refuses to continue while either side is null.
	 */
	private IdcardEntity idcardFrontInfo;
	private IdcardEntity idcardBackInfo;
	/**
	 * Selects updateCarNew instead of registerCarNew on submit.
	 */
	private boolean isIdentityChange = false;

	UploadImagePresenter uploadImagePresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_newcar_addinfo);
		ButterKnife.inject(this);
		MyApplication.activityList.add(this);
		init();
	}

	private void init() {
		uploadImagePresenter = new UploadImagePresenter(this);

		if (getIntent() != null) {
			isIdentityChange = getIntent().getBooleanExtra("isIdentityChange", false);
			this.bindCarParams = (BindCarParamsBean) getIntent().getSerializableExtra("bindCarParams");
		}

		// The plate number is prefilled from the vehicle licence inside the passed parameters.
		if (bindCarParams != null) {
			etPlateNumber.setText(bindCarParams.getVehicleLicense().getPlateNumber());
		}
	}

	@OnClick({ R.id.llayoutUploadIdcardFront, R.id.llayoutUploadIdcardBack, R.id.tvSubmit })
	void onClick(View v) {
		switch (v.getId()) {
			case R.id.llayoutUploadIdcardFront:
				photoType = 4;
				MyaddPictrues(false, null);
				break;
			case R.id.llayoutUploadIdcardBack:
				photoType = 5;
				MyaddPictrues(false, null);
				break;
			case R.id.tvSubmit:
				submit();
				break;
		}
	}

	@Override
	public void getPhonePhoto(Bitmap bitmap) {
		// The bitmap is saved to a file and reloaded through amendRotatePhoto before upload. An
		// exception in any of these steps shows a retake message instead of uploading.
		try {
			String file = PhotoBitmaoUtils.savePhotoToSD(bitmap, this);
			Bitmap mbitmap = PhotoBitmaoUtils.amendRotatePhoto(file, this);
			uploadImagePresenter.uploadImageNostorage(mbitmap, null);
		} catch (Exception e) {
			showMessage("照片读取失败请重新拍照");
		}
	}

	private void submit() {
		String mobile = etMobile.getText().toString();

		if (idcardFrontInfo == null || idcardBackInfo == null) {
			showMessage("请先维护身份证照片");
			return;
		}

		// Typed values replace the recognized ones only while the fields are enabled; otherwise
		// the entities keep what recognition returned.
		if (tvIdcardName.isEnabled()) {
			if (idcardFrontInfo != null) {
				idcardFrontInfo.setCardName(tvIdcardName.getText().toString());
				idcardFrontInfo.setCardNum(tvIdcardNum.getText().toString());
			}

			if (idcardBackInfo != null) {
				String validPeriod = tvIdcardValidPeriod.getText().toString();
				// The period shown as "A 至 B" is stored as "A-B". Text without the separator
				// becomes an empty validity, and so does "A 至 ": split drops trailing empty
				// strings, leaving one element.
				if (!TextUtils.isEmpty(validPeriod) && validPeriod.contains(" 至 ")) {
					String[] temp = validPeriod.split(" 至 ");
					if (temp.length < 2) {
						idcardBackInfo.setValidity("");
					} else {
						idcardBackInfo.setValidity(temp[0] + "-" + temp[1]);
					}
				} else {
					idcardBackInfo.setValidity("");
				}
			}
		}

		if (idcardFrontInfo != null && idcardBackInfo != null) {
			bindCarParams.addIdcard(idcardFrontInfo, idcardBackInfo);
		}

		// An empty mobile number is still sent, as an empty string.
		bindCarParams.addParam("contactInfo", TextUtils.isEmpty(mobile) ? "" : mobile);

		// Both callbacks close this dialog before handling the result, so it never stays open
		// after a response.
		showProgressDialog("正在提交", false);
		if (isIdentityChange) {
			CarBiz.instance().updateCarNew(bindCarParams, new RequestCall<Map>() {
				@Override
				public void success(Map obj) {// Integer resultCode, String msg, String data
					closeProgressDialog();

					processSuccess(obj);
				}

				@Override
				public void failed(String msg, int code) {
					closeProgressDialog();

					processFail(msg, code);
				}
			});
		} else {
			CarBiz.instance().registerCarNew(bindCarParams, new RequestCall<Map>() {
				@Override
				public void success(Map obj) {// Integer resultCode, String msg, String data
					closeProgressDialog();

					processSuccess(obj);
				}

				@Override
				public void failed(String msg, int code) {
					closeProgressDialog();

					processFail(msg, code);
				}
			});
		}
	}

	private void processSuccess(Map obj) {
		// The response map must hold resultCode as an Integer; a missing value fails on unboxing
		// to int.
		int resultCode = (Integer) obj.get("resultCode");
		String msg = (String) obj.get("resultMsg");
		String data = (String) obj.get("data");

		showResultPage(resultCode, msg, data, bindCarParams);
	}

	private void processFail(String msg, int code) {
		// Only a 500 failure whose message BindCarTools maps to -1 ends on the result page. Every
		// other failure is a toast, and the screen stays open for another attempt.
		if (code == 500) {
			int resultCode = BindCarTools.getResultCode(msg, BindCarTools.BINDCAR_RESULT_OTHER);
			if (resultCode == -1) {
				showResultPage(resultCode, msg, "", bindCarParams);
				return;
			}
		}

		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	private void showResultPage(int resultCode, String msg, String data, BindCarParamsBean bean) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("resultCode", resultCode);
		bundle.putString("resultMsg", msg);
		bundle.putString("data", data);
		bundle.putSerializable("bindCarParams", bean);
		intent.putExtras(bundle);
		// Success and the -1 failure both return RESULT_OK; the caller tells them apart by the
		// resultCode extra.
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void uploadImageSuccess(Bitmap bitmap, View v, AttachmentModel attachmentModel) {
		// An upload without a real path is dropped silently, with no message and no recognition.
		if (attachmentModel == null || attachmentModel.getRealPath() == null || attachmentModel.getRealPath().equals("")) {
			return ;
		}
		switch (photoType) {
			case 2:
				break;
			case 3:
				break;
			// photoType 4 maps to recognition type 1 (front) and 5 to type 2 (back).
			case 4:
				recognizeIdcard(attachmentModel.getRealPath(), bitmap, 1);
				break;
			case 5:
				recognizeIdcard(attachmentModel.getRealPath(), bitmap, 2);
				break;
			default:
				break;
		}
	}

	@Override
	public void uploadImageFail(View v, String info) {
		showMessage("上传失败，请重新上传附件照片");
	}

	@Override
	public void uploadVideoSuccess(VideoItemModel attachmentModel) {

	}

	@Override
	public void uploadVideoFail(String info) {

	}

	@Override
	public void uploadCircleImageSuccess(Bitmap bitmap, View v, AttachmentModel attachmentModel) {
	}

	@Override
	public void uploadCircleVideoSuccess(VideoItemModel videoItemBean) {

	}

	/**
	 * 图像识别
	 * @param imagePath
	 * @param bitmap
	 * @param type 1:身份证正面，2：身份证反面
	 */
	private void recognizeIdcard(String imagePath, final Bitmap bitmap, final int type) {
		showProgressDialog("正在识别");
		// The captured bitmap is carried through to showIdcardInfo, since recognition returns only
		// the entity.
		ImageRecognizeBiz.instance().recognizeIdcard(imagePath, new RequestCall<IdcardEntity>() {
			@Override
			public void success(IdcardEntity info) {
				closeProgress();
				showIdcardInfo(bitmap, info, type);
			}

			@Override
			public void failed(String msg, int code) {
				// A recognition failure closes the progress dialog and shows the message. The side
				// stays unset, so submit keeps blocking.
				closeProgress();
				showMessage(msg);
			}
		});
	}

	private void showIdcardInfo(Bitmap bitmap, IdcardEntity info, int type) {
		ImageView ivShowImage;
		// Any type other than 2 is treated as the front. The close listener is set again on every
		// result, and it clears the stored entity and the matching text fields.
		if (type == 2) {
			ivShowImage = (ImageView) flayoutIdcardBackImagePanel.findViewById(R.id.ivShowImage);
			flayoutIdcardBackImagePanel.setVisibility(View.VISIBLE);
			flayoutIdcardBackImagePanel.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					flayoutIdcardBackImagePanel.setVisibility(View.GONE);
					idcardBackInfo = null;
					tvIdcardValidPeriod.setText("");
				}
			});
		} else {
			ivShowImage = (ImageView) flayoutIdcardFrontImagePanel.findViewById(R.id.ivShowImage);
			flayoutIdcardFrontImagePanel.setVisibility(View.VISIBLE);
			flayoutIdcardFrontImagePanel.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					flayoutIdcardFrontImagePanel.setVisibility(View.GONE);
					idcardFrontInfo = null;
					tvIdcardName.setText("");
					tvIdcardNum.setText("");
				}
			});
		}

		// Only a valid result is stored. When recognition fails, that side stays null, so submit
		// keeps blocking even though the uploaded image is shown.
		if (info.isValid()) {
			Glide.with(activity).load(info.getImageUrl()).error(R.drawable.xingshizheng).into(ivShowImage);
			if (type == 2) {
				idcardBackInfo = info;
				tvIdcardValidPeriod.setText(info.getEffectiveStartDate() + " 至 " + info.getEffectiveEndDate());
			} else {
				idcardFrontInfo = info;
				tvIdcardName.setText(info.getCardName());
				tvIdcardNum.setText(info.getCardNum());
			}
		} else {
			// In either orientation, the returned image is loaded only when its URL is non-empty.
			if (bitmap.getWidth() < bitmap.getHeight()) {
				if (!TextUtils.isEmpty(info.getImageUrl())) {
					Glide.with(activity).load(info.getImageUrl())
							.error(R.drawable.xingshizheng)
							.into(ivShowImage);
				}
			} else {
				if (!TextUtils.isEmpty(info.getImageUrl())) {
					Glide.with(activity).load(info.getImageUrl())
							.error(R.drawable.xingshizheng)
							.into(ivShowImage);
				}
			}

			showMessage("上传成功，识别失败，请重新上传身份证照片");
		}
	}

	/**
	 * Rotates a bitmap by a fixed angle for Glide. createBitmap applies the matrix with filtering,
	 * and the output size follows the rotated bounds rather than outWidth and outHeight.
	 */
	public class RotateTransformation extends BitmapTransformation {
		private float rotateRotationAngle = 0f;

		public RotateTransformation(Context context, float rotateRotationAngle) {
			this.rotateRotationAngle = rotateRotationAngle;
		}

		@Override
		protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

			Matrix matrix = new Matrix();

			matrix.postRotate(rotateRotationAngle);

			// 创建新的图片
			return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
		}

		/**
		 * The angle is part of the id, so rotations by different angles get different cache keys.
		 */
		public String getId() {
			return "rotate" + rotateRotationAngle;
		}

		@Override
		public void updateDiskCacheKey(MessageDigest messageDigest) {
			// Glide keys its disk cache on these bytes. Without the angle, a 90° result could be
			// served for a 180° request.
			messageDigest.update(getId().getBytes(CHARSET));
		}
	}
}
