// Stand-in for the push service module (ti.urbanairship): scripts reach it through the
// project's UrbanAirshipModuleBindingGen. takeOff registers the device, answering with a device
// token on EVENT_URBAN_AIRSHIP_SUCCESS. A push message reaches the app as a broadcast (action
// com.google.android.c2dm.intent.RECEIVE, extras message, payload as a JSON string, clicked),
// which the module hands to its EVENT_URBAN_AIRSHIP_CALLBACK listeners.
package ti.modules.titanium.urbanairship;

import java.util.UUID;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UrbanAirshipModule extends KrollModule {
	private static final long serialVersionUID = 1L;

	public static final String EVENT_URBAN_AIRSHIP_ERROR = "urban_airship_error";
	public static final String EVENT_URBAN_AIRSHIP_CALLBACK = "urban_airship_callback";
	public static final String EVENT_URBAN_AIRSHIP_SUCCESS = "urban_airship_success";

	private boolean pushEnabled = true, soundEnabled = true, vibrateEnabled = true, flying;
	private String deviceToken;

	public UrbanAirshipModule(TiContext tiContext) {
		super(tiContext);
	}

	/**
	 * Unlike the real module, which registers the device with the push service, this stub makes
	 * the token up locally (a random UUID with its dashes removed, upper-cased, 32 hex digits). It
	 * reports success every time and never fires EVENT_URBAN_AIRSHIP_ERROR.
	 */
	public void takeOff(KrollInvocation invocation, KrollDict args) {
		flying = true;
		if (deviceToken == null) {
			deviceToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		}
		KrollDict event = new KrollDict();
		event.put("deviceToken", deviceToken);
		event.put("valid", true);
		fire(EVENT_URBAN_AIRSHIP_SUCCESS, newEvent(event));
	}

	public boolean getPushEnabled() {
		return pushEnabled;
	}

	/**
	 * This only stores the flag. The Receiver never reads it, so messages still reach listeners
	 * after push is turned off.
	 */
	public void setPushEnabled(boolean enabled) {
		pushEnabled = enabled;
	}

	public boolean getSoundEnabled() {
		return soundEnabled;
	}

	public void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
	}

	public boolean getVibrateEnabled() {
		return vibrateEnabled;
	}

	public void setVibrateEnabled(boolean enabled) {
		vibrateEnabled = enabled;
	}

	public boolean getIsFlying() {
		return flying;
	}

	/** The manifest's receiver of push messages. */
	public static class Receiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			UrbanAirshipModule module = TiApplication.getInstance().getModule(UrbanAirshipModule.class);
			if (module == null || !module.flying) {
				return;
			}
			KrollDict event = new KrollDict();
			event.put("message", intent.getStringExtra("message"));
			event.put("payload", intent.getStringExtra("payload"));
			event.put("clicked", intent.getBooleanExtra("clicked", false));
			module.fire(EVENT_URBAN_AIRSHIP_CALLBACK, module.newEvent(event));
		}
	}
}
