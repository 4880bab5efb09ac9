// Stand-in for the push service module (ti.urbanairship): scripts reach it through the
// project's UrbanAirshipModuleBindingGen. takeOff registers the device, answering with a device
// token on EVENT_URBAN_AIRSHIP_SUCCESS.
package ti.modules.titanium.urbanairship;

import java.util.UUID;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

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
}
