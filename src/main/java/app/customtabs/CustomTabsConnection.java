/*
 * Picks a browser that offers the Custom Tabs service, binds to it, and hands each caller a
 * connected client and session. runOrQueue runs a callback at once when a session exists;
 * otherwise it queues the callback and binds, and onCustomTabsServiceConnected then runs the queue
 * in order and stores the client and session pair. A disconnect clears the pair, so later
 * callbacks queue until the next connection. The chosen package is cached in browserPackage, so
 * the search repeats only while no package has been chosen.
 */
package app.customtabs;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.renmetix.androidcore.CoreApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;


public final class CustomTabsConnection extends CustomTabsServiceConnection {
	public final CoreApplication application;
	public Context context;
	public String browserPackage;
	public boolean bound;
	/**
	 * Client and session from the last successful connection; null before that and after a
	 * disconnect.
	 */
	public Pair session;
	/**
	 * Function2 callbacks that take the client and the session, kept in call order until a session
	 * is granted.
	 */
	public final ArrayList pendingCallbacks = new ArrayList();

	public CustomTabsConnection(CoreApplication application) {
		this.application = application;
		// Binding failures here are ignored and bound is not set, so the first runOrQueue that
		// finds no session binds again.
		try {
			bindToBrowser(application);
		} catch (Throwable ignored) {}
	}

	public final void bindToBrowser(CoreApplication application) {
		final List samsungBrowsers = CollectionsKt.listOf("com.sec.android.app.sbrowser");
		String browserPackage = this.browserPackage;
		if (browserPackage == null) {
			final PackageManager pm = application.getPackageManager();
			final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.example.com"));
			// The package that handles an https view intent by default, or null if nothing
			// resolves.
			final ResolveInfo default_ = pm.resolveActivity(intent, 0);
			final String defaultPackage = default_ == null ? null : default_.activityInfo.packageName;

			final List resolveInfos = pm.queryIntentActivities(intent, 0);
			Intrinsics.checkNotNullExpressionValue(resolveInfos, "queryIntentActivities(...)");
			List customTabsCompatible = new ArrayList();
			for (Object element : resolveInfos) {
				final ResolveInfo ri = (ResolveInfo)element;
				final Intent svc = new Intent();
				svc.setAction("android.support.customtabs.action.CustomTabsService");
				svc.setPackage(ri.activityInfo.packageName);
				// A view handler counts only if its own package also answers the Custom Tabs
				// service action.
				if (pm.resolveService(svc, 0) != null) {
					String packageName = ri.activityInfo.packageName;
					Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
					customTabsCompatible.add(packageName);
				}
			}
			// The default package is dropped when it is on the excluded list, and the candidates
			// are filtered against the same list below.
			String overrideDefaultPackage = defaultPackage != null && defaultPackage.length() != 0 && samsungBrowsers.contains(defaultPackage) ? null : defaultPackage;
			List defaultCustomTabsCompatible = customTabsCompatible;
			if (!defaultCustomTabsCompatible.isEmpty()) {
				final List filtered = new ArrayList();
				for (Object el : (List)defaultCustomTabsCompatible) {
					String pr = (String)el;
					if (!samsungBrowsers.contains(pr))
						filtered.add(el);
				}
				defaultCustomTabsCompatible = CollectionsKt.toMutableList(filtered);
			}

			if (defaultCustomTabsCompatible.isEmpty()) { // No browser supports custom tabs
				this.browserPackage = null;
			} else if (defaultCustomTabsCompatible.size() == 1) { // Only one browser supports custom tabs, so use it
				this.browserPackage = (String)defaultCustomTabsCompatible.get(0);
			} else { // More than one browser supports custom tabs
				// With several candidates, the default is used only if it is a candidate and no
				// view handler declares both data authorities and data paths. Otherwise the first
				// of the four Chrome packages present wins, in the listed order. For example, two
				// candidates and an excluded default give a null override, so only the Chrome list
				// is tried.
				if (overrideDefaultPackage != null && overrideDefaultPackage.length() != 0) {
					boolean specializedHandler;
					try {
						PackageManager mm = application.getPackageManager();
						Intrinsics.checkNotNullExpressionValue(mm, "getPackageManager(...)");
						// Flag 64 is PackageManager.GET_RESOLVED_FILTER, which fills in each
						// result's filter so that its data authorities and paths can be counted.
						List<ResolveInfo> matchingResolves = mm.queryIntentActivities(intent, 64);
						Intrinsics.checkNotNullExpressionValue(matchingResolves, "queryIntentActivities(...)");
						// A handler declaring its own data authorities and paths is not a general browser
						if (matchingResolves.size() != 0) {
							specializedHandler = false;
							for (ResolveInfo resolve : matchingResolves) {
								final IntentFilter filter = resolve.filter;
								if (filter != null && filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0 && resolve.activityInfo != null) {
									specializedHandler = true;
									break;
								}
							}
						} else
							specializedHandler = false;
					} catch (RuntimeException ignored) {
						specializedHandler = false;
					}
					if (!specializedHandler && defaultCustomTabsCompatible.contains(overrideDefaultPackage) == true)
						this.browserPackage = overrideDefaultPackage;
					else if (defaultCustomTabsCompatible.contains("com.android.chrome") == true)
						this.browserPackage = "com.android.chrome";
					else if (defaultCustomTabsCompatible.contains("com.chrome.beta") == true)
						this.browserPackage = "com.chrome.beta";
					else if (defaultCustomTabsCompatible.contains("com.chrome.dev") == true)
						this.browserPackage = "com.chrome.dev";
					else if (defaultCustomTabsCompatible.contains("com.google.android.apps.chrome") == true)
						this.browserPackage = "com.google.android.apps.chrome";
				} else { // No usable default browser
					if (defaultCustomTabsCompatible.contains("com.android.chrome") == true)
						this.browserPackage = "com.android.chrome";
					else if (defaultCustomTabsCompatible.contains("com.chrome.beta") == true)
						this.browserPackage = "com.chrome.beta";
					else if (defaultCustomTabsCompatible.contains("com.chrome.dev") == true)
						this.browserPackage = "com.chrome.dev";
					else if (defaultCustomTabsCompatible.contains("com.google.android.apps.chrome") == true)
						this.browserPackage = "com.google.android.apps.chrome";
				}
			}
			browserPackage = this.browserPackage;
		}

		// Also reached when several candidates remain but none of them is the usable default or
		// one of the listed Chrome packages.
		if (browserPackage == null)
			throw new IllegalStateException("No browser supporting CustomTabs found");

		context = application.getApplicationContext();
		Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
		if (!TextUtils.isEmpty(browserPackage))
			serviceIntent.setPackage(browserPackage);

		// The connection arrives later through onCustomTabsServiceConnected; a false return means
		// the bind was refused and throws.
		boolean ok = CustomTabsClient.bindCustomTabsService(application, browserPackage, this);
		if (!ok)
			throw new IllegalStateException("Unable to connect to CustomTabs service");
	}

	public final void runOrQueue(Function2 callback) {
		try {
			if (session != null) {
				final Pair s = session;
				Object obj = s.getFirst();
				// A failed warmup does not stop the callback from running.
				try {
					((CustomTabsClient)obj).warmup(0L);
				} catch (RuntimeException e) {
					;
				}

				callback.invoke(obj, s.getSecond());
			} else {
				// The callback is queued before binding, so it stays queued even if binding
				// throws.
				pendingCallbacks.add(callback);
				if (!bound) {
					bindToBrowser(application);
					bound = true;
				}
			}
		} catch (Throwable e) {
			// Lets a later call try to bind again
			bound = false;
			throw e;
		}
	}

	@Override
	public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient session) {
		Intrinsics.checkNotNullParameter(name, "name");
		session.warmup(0L);

		final CustomTabsCallback callback = new CustomTabsCallback();
		// Callbacks are run and the session stored only when the service grants a session;
		// otherwise they stay queued.
		CustomTabsSession serviceSession = session.newSession(callback);

		if (serviceSession != null) {
			// Queued callbacks run in order with the client and the new session before the pair is
			// stored.
			for (Function2 el : (ArrayList<Function2>)pendingCallbacks)
				el.invoke(session, serviceSession);

			pendingCallbacks.clear();
			this.session = new Pair(session, serviceSession);
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		Intrinsics.checkNotNullParameter(name, "name");
		session = null;
	}
}
