package app.config;

import app.article2.ContactDao;

import Bb.Intrinsics;

public final class ServiceFactory {

    public final ContactDao retrofitBuilder;

    public ServiceFactory(ContactDao contactDao) {
        this.retrofitBuilder = contactDao;
    }

    /**
     * The shared builder keeps the last base URL set. Each call sets its own before building.
     */
    public final Object createService(Class cls, String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        ContactDao retrofitBuilder = this.retrofitBuilder;
        retrofitBuilder.setBaseUrl(baseUrl);
        return retrofitBuilder.build().create(cls);
    }
}
