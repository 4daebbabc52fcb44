/*
 * Serves as the application class. On start it records itself as a static singleton, initialises
 * the Universal Image Loader with its defaults and builds the Dagger component. It also owns the
 * single Otto bus that getBus hands to the rest of the app.
 */
package co.pellevo.mcpe.addonsmaker.application;

import android.support.multidex.MultiDexApplication;

import co.pellevo.mcpe.addonsmaker.DependencyInjection.DaggerGeneralComponent;
import co.pellevo.mcpe.addonsmaker.DependencyInjection.GeneralComponent;
import co.pellevo.mcpe.addonsmaker.DependencyInjection.GeneralModule;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class Application extends MultiDexApplication {

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * This is null until onCreate runs, so getInstance and getBus need the application to have
     * started.
     */
    private static Application sInstance;
    GeneralComponent generalComponent;
    /**
     * ThreadEnforcer.ANY lets events be posted and handled from any thread.
     */
    Bus mBus = new Bus(ThreadEnforcer.ANY);

    public static Application getInstance() {
        return sInstance;
    }

    public static Bus getBus() {
        return getInstance().mBus;
    }

    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        generalComponent = DaggerGeneralComponent.builder()
                .generalModule(new GeneralModule())
                .build();
    }

    public GeneralComponent getGeneralComponent() {
        return generalComponent;
    }
}
