/*
 * Application start-up: applies this app's constants and resources, then sets up the shared image
 * loader with default settings.
 */
package tsou.project.mlmianyang.ui;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import tsou.config.AppConfig;
import tsou.config.AppResource;

/**
 * 应用入口：先应用本App的设置
 */
public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.initConstants();
		AppResource.initResource();
		// XImageView checks isInited and skips loading until this call has run.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
