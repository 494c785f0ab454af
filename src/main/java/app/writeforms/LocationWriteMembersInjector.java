package app.writeforms;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class LocationWriteMembersInjector {
    private LocationWriteMembersInjector() {
    }

    public static void injectGeocoder(app.message.write.CreateAlertFragment instance, android.location.Geocoder geocoder) {
        instance.geocoder = geocoder;
    }
}
