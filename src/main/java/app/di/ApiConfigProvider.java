package app.di;

import inject.ProviderFactory;
import json.JsonConverter;
import provision.ProvisionChecks;

public final class ApiConfigProvider implements ProviderFactory {
    public static JsonConverter provideApiConfig() {
        return ProvisionChecks.checkProvided(AppModule.instance.provideJsonConverter());
    }
}
