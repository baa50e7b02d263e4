/*
 * Turns the client's connection settings into a Request. It builds a URL from scheme, host,
 * optional port, path and query parameters, copies method, headers and body from a
 * ChannelSourceDao, and attaches header listeners that report back to this builder. As a side
 * effect, the ChannelSourceDao also receives the built URL and the body.
 */
package net.rentarex;

import app.article2.ChannelSourceDao;
import app.ids.IdGenerator;
import app.lambda.StringFormatter;
import app.socket.SocketConfig;
import app.widget.Bits;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import kd.d_2;

import query.RoomStatementFactory;

import text.VersionStringFormatter;

public final class RequestBuilder extends SocketClient {
    public static final Logger LOG = Logger.getLogger(RequestBuilder.class.getName());
    public static final boolean LOGGABLE = LOG.isLoggable(Level.FINE);

    public final Request buildRequest(ChannelSourceDao channel) {
        if (channel == null) {
            channel = new ChannelSourceDao(4);
        }
        // When queryParams is set, the generated id is put into that same map rather than a copy,
        // so it stays there for later calls.
        Map<String, String> params = this.queryParams;
        if (params == null) {
            params = new HashMap<>();
        }
        String scheme = this.secure ? "https" : "http";
        if (this.appendId) {
            params.put(this.idKey, IdGenerator.generateId());
        }
        String queryString = RoomStatementFactory.toQueryString(params);
        int portValue = this.port;
        // The port is only written when it is set and not the scheme's default.
        String portStr = portValue > 0 && (("https".equals(scheme) && portValue != 443) || ("http".equals(scheme) && portValue != 80)) ? Bits.intWithSeparator(portValue, ":") : "";
        if (queryString.length() > 0) {
            // The '?' is added only for a non-empty query, so an empty parameter map leaves no
            // trailing '?'.
            queryString = '?' + queryString;
        }
        String hostname = this.host;
        // Hosts containing ':' are wrapped in brackets.
        boolean hasColon = hostname.contains(":");
        channel.owner = VersionStringFormatter.buildUrl(Bits.schemeBuilder(scheme, "://").append(hasColon ? StringFormatter.wrap("[", hostname, "]") : hostname).append(portStr), this.path, queryString);
        channel.state = this.body;
        Request request = new Request(6);
        // channel.extra holds the request method; when it is null, GET is used.
        String method = (String) channel.extra;
        if (method == null) {
            method = "GET";
        }
        request.method = method;
        request.url = (String) channel.owner;
        request.headers = (String) channel.holder;
        request.body = (d_2) channel.state;
        // Kind 1 forwards requestHeaders back to this builder's dispatch. Kind 0 posts the
        // responseHeaders arguments to the main thread.
        request.addListener("requestHeaders", new HeaderCallback(this, 1));
        request.addListener("responseHeaders", new HeaderCallback(this, 0));
        return request;
    }

    public RequestBuilder(SocketConfig socketConfig) {
        super(socketConfig);
    }
}
