/*
 * Generic confirm dialog built with the "XYTipsDialog" theme name. It finds the title, content,
 * ensure, cancel and close views and exposes the title, content and both buttons through getters,
 * so callers fill in text and behaviour. Cancel and close only dismiss. On show, phones get a
 * full-screen, centred, scaled layout on the xy_bg_trans background, and other platforms a
 * transparent background.
 */
package com.lorretra.xysdk.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorretra.xysdk.tools.PlatformUtils;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.ScreenAdapter;

public class CommonEnsureDialog extends BaseAlertDialog {
	private TextView ensureBtn, cancelBtn;
	private TextView contentView;
	private String strTips;
	View llContent;
	private CommonEnsureDialog commonEnsureDialog;
	private TextView tvTitle;
	View btnClose;

	public CommonEnsureDialog(Context context) {
		super(context, "XYTipsDialog");
	}

	@Override
	public String getLayout() {
		return "xy_dialog_common_ensure";
	}

	@Override
	public void initView(Window window) {
		llContent = window.findViewById(ResourceUtils.getWidgetId(getContext(), "ll_content"));
		contentView = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_content"));
		ensureBtn = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_ensure"));
		cancelBtn = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_cancel"));

		tvTitle = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_title"));
		btnClose = window.findViewById(ResourceUtils.getWidgetId(getContext(), "iv_close"));
	}

	public TextView getContentView() {
		return contentView;
	}

	public TextView getCancelBtn() {
		return cancelBtn;
	}

	public TextView getEnsureBtn() {
		return ensureBtn;
	}

	/**
	 * Only cancel and close are wired here; any action on the ensure button comes from whoever
	 * obtains it through getEnsureBtn.
	 */
	@Override
	protected void initListener() {
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	public void initData() {

	}

	public TextView getTvTitle() {
		return tvTitle;
	}

	/**
	 * Calls super.show() first so the window exists, then returns early if there is none. On a
	 * phone the content is scaled to the screen and the window is stretched to MATCH_PARENT in
	 * both directions and centred. Otherwise the window attributes are left as they are and only
	 * the transparent background is set.
	 */
	@Override
	public void show() {
		super.show();
		Window window = getWindow();
		if (window == null) {
			return;
		}
		int bgId = android.R.color.transparent;
		if (PlatformUtils.platformIsPhone()) {
			ScreenAdapter.adjustViewScaleToFitScreen(llContent);
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			params.gravity = Gravity.CENTER;
			window.setAttributes(params);
			bgId = ResourceUtils.getDrawableId(getContext(), "xy_bg_trans");
		}
		window.setBackgroundDrawableResource(bgId);
	}
}
