/*
 * Serves two roles, depending on the constructor. Built with RequestParams, it rewrites outgoing
 * OkHttp requests so they carry the common parameters. Built with an AppComponent, it creates a
 * ConversationDaoHolder wired to a ConditionEvaluator. Both constructors store into the single
 * appComponents field, and each method casts that field to the type it needs, so calling the other
 * role's method throws ClassCastException.
 */
package app.config;

import storage.ConversationDaoHolder;
import functions.Callback;
import app.channel.AppConfig;
import app.main.AppComponent;
import app.params.RequestParams;
import client.LoginClient;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import okio.Buffer;

public final class ConfigComponentFactory {

    public final Object appComponents;

    public ConfigComponentFactory(RequestParams requestParams) {
        this.appComponents = requestParams;
    }

    // Adds the common request parameters: to the URL for GET, DELETE and non-JSON bodies, to the JSON body otherwise.
    public Request buildRequest(Request request) {
        try {
            String method = request.method();
            // The switch runs on the hash and confirms with equals. A different method with the
            // same hash falls through to the unsupported error.
            int hashCode = method.hashCode();
            RequestParams requestParams = (RequestParams) this.appComponents;
            HttpUrl url = request.url();
            // Labeled blocks route control. Breaking out of withParamsInUrl appends the parameters
            // to the URL for GET and DELETE. A plain break from the switch continues into body
            // handling for PUT and POST. Breaking out of unsupported throws.
            unsupported: {
                Request built;
                Request.Builder builder;
                withParamsInUrl: {
                    switch (hashCode) {
                        case 70454:
                            if (method.equals("GET")) {
                                break withParamsInUrl;
                            }
                            break unsupported;
                        case 79599:
                            if (method.equals("PUT")) {
                                break;
                            }
                            break unsupported;
                        case 2461856:
                            if (method.equals("POST")) {
                                break;
                            }
                            break unsupported;
                        case 2012838315:
                            if (method.equals("DELETE")) {
                                break withParamsInUrl;
                            }
                            break unsupported;
                        default:
                            break unsupported;
                    }
                    RequestBody body = request.body();
                    // A multipart body (an upload) is left untouched, so the parameters go into
                    // the URL instead.
                    if (body instanceof MultipartBody) {
                        HttpUrl newUrl = requestParams.appendTo(url);
                        Request.Builder urlBuilder = request.newBuilder();
                        urlBuilder.url(newUrl);
                        built = urlBuilder.build();
                        builder = built.newBuilder();
                        // Every rewritten request gets this Content-Type header, including GET and
                        // multipart ones; addHeader adds a value rather than replacing an existing
                        // one.
                        builder.addHeader("Content-Type", "application/json");
                        return builder.build();
                    }
                    RequestBody jsonBody;
                    // A non-empty body must be JSON, and an unknown length of -1 also counts as
                    // non-empty. Fields already in the body win over the common parameters,
                    // because a key is added only when absent. Example: body {"lang":"de"} with
                    // params lang=en and v=3 ends with lang "de" and v "3".
                    if (body != null && body.contentLength() != 0L) {
                        MediaType mediaType = body.contentType();
                        if (!"json".equals(mediaType != null ? mediaType.subtype() : null)) {
                            String message = "Unsupported request body type for POST request: " + mediaType;
                            throw new IllegalArgumentException(message.toString());
                        }
                        MediaType mediaType2 = body.contentType();
                        if (!"json".equals(mediaType2 != null ? mediaType2.subtype() : null)) {
                            throw new IllegalArgumentException("Body must have json type");
                        }
                        Buffer buffer = new Buffer();
                        // The whole body is read into memory and parsed as a JSON object; a JSON
                        // array or invalid JSON throws JSONException.
                        body.writeTo(buffer);
                        JSONObject jsonObject = new JSONObject(buffer.readUtf8());
                        for (Map.Entry entry : requestParams.getParams().entrySet()) {
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            if (!jsonObject.has(key)) {
                                jsonObject.put(key, value);
                            }
                        }
                        String json = jsonObject.toString();
                        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                        jsonBody = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
                    } else {
                        // A missing or empty body becomes a JSON object that holds only the common
                        // parameters.
                        JSONObject jsonObject = new JSONObject();
                        for (Map.Entry entry : requestParams.getParams().entrySet()) {
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            if (!jsonObject.has(key)) {
                                jsonObject.put(key, value);
                            }
                        }
                        String json = jsonObject.toString();
                        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                        jsonBody = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
                    }
                    // The original method, PUT or POST, is kept with the rebuilt JSON body.
                    if (method.equals("PUT")) {
                        Request.Builder putBuilder = request.newBuilder();
                        putBuilder.method("PUT", jsonBody);
                        built = putBuilder.build();
                        builder = built.newBuilder();
                        builder.addHeader("Content-Type", "application/json");
                        return builder.build();
                    }
                    Request.Builder postBuilder = request.newBuilder();
                    postBuilder.method("POST", jsonBody);
                    built = postBuilder.build();
                    builder = built.newBuilder();
                    builder.addHeader("Content-Type", "application/json");
                    return builder.build();
                }
                HttpUrl newUrl = requestParams.appendTo(url);
                Request.Builder urlBuilder = request.newBuilder();
                urlBuilder.url(newUrl);
                built = urlBuilder.build();
                builder = built.newBuilder();
                builder.addHeader("Content-Type", "application/json");
                return builder.build();
            }
            // Reached for any method other than GET, DELETE, PUT and POST, such as PATCH or HEAD.
            throw new IllegalStateException("Unsupported HTTP method: ".concat(method));
        } catch (Throwable thrown) {
            // Any failure, including IOException from writeTo, JSONException or the
            // ClassCastException from the wrong constructor, is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This needs the AppComponent constructor. The same remote config goes both to the holder and
     * to the ConditionEvaluator, whose user source is the component's stateManager.
     */
    public ConversationDaoHolder createConditionalProvider(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        AppComponent appComponent = (AppComponent) this.appComponents;
        // Bound reference to LoginClient.isLoggedIn() of the component's login manager (offlineCache).
        return new ConversationDaoHolder(appComponent, appConfig, new ConditionEvaluator(appConfig,
                new Callback(0, appComponent.offlineCache, LoginClient.class, "isLoggedIn", "isLoggedIn()Z", 0, 17),
                appComponent.stateManager));
    }

    public ConfigComponentFactory(AppComponent appComponent) {
        Intrinsics.checkNotNullParameter(appComponent, "appComponents");
        this.appComponents = appComponent;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
