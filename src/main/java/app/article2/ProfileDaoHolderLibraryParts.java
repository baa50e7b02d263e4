/*
 * Each instance plays one of several unrelated roles chosen by its constructor, and the five
 * Object fields are cast to whatever that role stored in them. The kind-4 constructor starts a
 * request builder that setUrl, setMethod, setHeader, addHeader and setTag fill and buildRequest
 * reads. Other kinds start a service builder that setBaseUrl and build use. The text constructor
 * splits styled text into per-paragraph holders that getOffset, getScale and hasActiveItem read,
 * the resolver constructor ties a TypeResolver back to this object, and get assembles an
 * EventScheduler from five sources.
 */
package app.article2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import app.backend.TransportBackends;
import app.calls.BuiltInConverter;
import app.calls.CallAdapterFactory;
import app.calls.CallPlatform;
import app.calls.ExecutorCallAdapterFactory;
import app.calls.FutureCallAdapterFactory;
import app.calls.OptionalConverter;
import app.collections.EmptyLists;
import app.collections.EmptyMaps;
import app.cursors.Cursors;
import app.density.Density;
import app.events.EventLog;
import app.factory.LockedStorage;
import app.font.FontStyles;
import app.font.LineHeightSpec;
import app.font.MotionSpec;
import app.font.TextIndentSpec;
import app.lambda.StringFormatter;
import app.headers.HeadersBuilder;
import app.http.ArticleLink;
import app.http.HttpClient;
import app.http.HttpClientBuilder;
import app.http.HttpHeaders;
import app.http.HttpRequestBody;
import app.http.HttpRequestBuilder;
import app.httputil.HttpUtil;
import app.inject.Cancellable;
import app.layout.LayoutDirection;
import app.lazy.Lazy;
import app.lazy.LazyThreadSafetyMode;
import app.memo.MemoCache;
import app.methods.HttpMethods;
import app.paragraph.ParagraphInfo;
import app.provider.InstanceProvider;
import app.request.HttpRequest;
import app.resolve.ParameterResolver;
import app.resolve.ResolverComponents;
import kotlin.jvm.internal.Intrinsics;
import app.scheduler.EventScheduler;
import app.strings.Texts;
import app.sync.SyncGuard;
import app.text.CharStyle;
import app.text.LayoutSource;
import app.text.ParagraphHolder;
import app.text.ParagraphStyles;
import app.text.ParagraphUtils;
import app.text.PlatformStyle;
import app.text.ProfileInitializer;
import app.text.Span;
import app.text.Style;
import app.text.TextInput;
import app.typing.TypeResolver;
import app.validation.HeaderValidator;
import app.work.WorkPlanner;

/*
 * Members of library classes that the recovered ProfileDaoHolder carried beside the app's profile
 * DAO, moved here unchanged: Retrofit's builder (setBaseUrl, build), OkHttp's request builder,
 * Compose's multi-paragraph layout (getOffset, getScale, hasActiveItem), datatransport's scheduler
 * provider (get) and kotlin-reflect's resolver context. They reach library internals under
 * shrunk names that the real libraries keep private; no project file calls them. This file does
 * not compile and stays out of the build (README).
 */
public final class ProfileDaoHolderLibraryParts implements LayoutSource, Cancellable {

  /**
   * Meaning depends on the role: items holds converter factories, a request body, a lazy value or
   * a provider; entries holds adapter factories, the tag map, paragraph holders or the
   * TypeResolver; database holds the call platform, the parsed URL, the text or the resolver
   * components.
   */
  public Object items;
  public Object entries;
  public Object database;
  public Object method;
  public Object lazily;

	/**
	 * Kind 4 starts a request with method GET, an empty tag map and a headers builder, leaving
	 * database (the URL) and items (the body) null, so buildRequest throws until setUrl runs.
	 * Every other kind starts with empty converter and adapter-factory lists and the current call
	 * platform.
	 */
	public ProfileDaoHolderLibraryParts(int kind) {
		switch (kind) {
			case 4:
				entries = new LinkedHashMap<>();
				method = "GET";
				lazily = new HeadersBuilder(6);
				return;
			default:
				{
					CallPlatform platform = CallPlatform.current;
					items = new ArrayList<>();
					entries = new ArrayList<>();
					database = platform;
					return;
				}
		}
	}

	/**
	 * Forces the lazy value in lazily, which the text constructor creates from ProfileInitializer
	 * kind 1, and narrows it to a float.
	 */
	@Override
	public float getOffset() {
		return ((Number) ((Lazy) lazily).getValue()).floatValue();
	}

	/**
	 * Same as getOffset, but reads the kind-0 initializer's lazy value from items.
	 */
	@Override
	public float getScale() {
		return ((Number) ((Lazy) items).getValue()).floatValue();
	}

	/**
	 * True as soon as one paragraph holder's source reports an active item; the loop stops there,
	 * and an empty list yields false.
	 */
	@Override
	public boolean hasActiveItem() {
		boolean any = false;
		for (ParagraphHolder collection : (ArrayList<ParagraphHolder>) entries) {
			if (collection.source.hasActiveItem()) {
				any = true;
				break;
			}
		}
		return any;
	}

	/**
	 * Appends without removing earlier values, so a repeated name keeps every value; setHeader is
	 * the replacing form.
	 */
	public void addHeader(String name, String value) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(value, "value");
		((HeadersBuilder) lazily).add(name, value);
	}

	/**
	 * Accepts the URL only when its last parsed path segment is empty, the case the message calls
	 * ending in /: a path /api/ ends in an empty segment and passes, while /api fails. The parsed
	 * link goes into lazily, which build checks.
	 */
	public void setBaseUrl(String baseUrl) {
		Objects.requireNonNull(baseUrl, "baseUrl == null");
		HttpRequestBuilder url = new HttpRequestBuilder();
		url.parse(null, baseUrl);
		ArticleLink link = url.build();
		ArrayList segments = link.pathSegments;
		if (!"".equals(segments.get(segments.size() -1))) {
			throw new IllegalArgumentException("baseUrl must end in /: " + link);
		}
		this.lazily = link;
	}

	/**
	 * Adapter factories end with the future adapter and then the executor adapter; converters
	 * start with the built-in converter and end with the optional converter. With one user
	 * converter the list is [built-in, user, optional], hence the capacity of size plus 2. The
	 * repository gets unmodifiable views and a fresh ConcurrentHashMap cache, and a client from a
	 * default HttpClientBuilder when method holds no call factory.
	 */
	public ChatRepository build() {
		if ((ArticleLink) this.lazily == null) {
			throw new IllegalStateException("Base URL required.");
		} else {
			HttpClient callFactory = (HttpClient) this.method;
			if (callFactory == null) {
				callFactory = new HttpClient(new HttpClientBuilder());
			}

			// The platform captured by the constructor supplies the executor given to the executor
			// adapter.
			Executor executor = ((CallPlatform) this.database).callbackExecutor();
			// Copying the lists keeps later changes to this builder out of the built repository.
			ArrayList adapterFactories = new ArrayList((ArrayList) (ArrayList) this.entries);
			ExecutorCallAdapterFactory executorAdapter = new ExecutorCallAdapterFactory(executor);
			adapterFactories.addAll(Arrays.asList(new CallAdapterFactory[]{FutureCallAdapterFactory.INSTANCE, executorAdapter}));
			ArrayList converters = new ArrayList((ArrayList) (ArrayList) this.items);
			int capacity = converters.size() + 2;

			ArrayList converterFactories = new ArrayList(capacity);
			BuiltInConverter builtIns = new BuiltInConverter();
			builtIns.enabled = true;
			converterFactories.add(builtIns);
			converterFactories.addAll(converters);
			converterFactories.addAll(Collections.singletonList(OptionalConverter.INSTANCE));
			ArticleLink baseUrl = (ArticleLink) this.lazily;
			List unmodifiableConverters = Collections.unmodifiableList(converterFactories);
			List unmodifiableAdapters = Collections.unmodifiableList(adapterFactories);
			ChatRepository repository = new ChatRepository();
			repository.serviceMethodCache = new ConcurrentHashMap();
			repository.callFactory = callFactory;
			repository.baseUrl = baseUrl;
			repository.converterFactories = unmodifiableConverters;
			repository.callAdapterFactories = unmodifiableAdapters;
			return repository;
		}
	}

	/**
	 * Requires setUrl to have stored a parsed URL in database; method, the built headers and the
	 * body are read as they stand.
	 */
	public HttpRequest buildRequest() {
		ArticleLink url = (ArticleLink) this.database;
		if (url == null) {
			throw new IllegalStateException("url == null");
		} else {
			String method = (String) this.method;
			HttpHeaders headers = ((HeadersBuilder) this.lazily).build();
			HttpRequestBody body = (HttpRequestBody) this.items;

			Map tags = (LinkedHashMap) this.entries;
            byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;
            Intrinsics.checkNotNullParameter(tags, "<this>");
			Map tagsCopy;
			// With no tags the shared EmptyMaps instance is used; otherwise an unmodifiable copy
			// in insertion order is taken, so later setTag calls leave this request unchanged.
			if (tags.isEmpty()) {
				tagsCopy = EmptyMaps.INSTANCE;
			} else {
				Map unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(tags));
				Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "{\n    Collections.unmodi…(LinkedHashMap(this))\n  }");
                tagsCopy = unmodifiableMap;
			}

            return new HttpRequest(url, method, headers, body, tagsCopy);
		}

	}

	@Override
	public Object get() {
		// Each dependency is fetched at call time and a new EventScheduler is built on every call;
		// lazily is asked through ConversationDaoHolder's get rather than as an InstanceProvider.
		Executor executor = (Executor) ((InstanceProvider) this.database).get();
		TransportBackends backends = (TransportBackends) ((InstanceProvider) this.method).get();
		WorkPlanner planner = (WorkPlanner) ((ConversationDaoHolder) this.lazily).get();
		EventLog eventLog = (EventLog) ((InstanceProvider) this.items).get();
		SyncGuard guard = (SyncGuard) ((InstanceProvider) this.entries).get();
		EventScheduler scheduler = new EventScheduler(executor, backends, planner, eventLog, guard);
		return scheduler;
	}

	/**
	 * Name and value are validated before removeAll, so a rejected header leaves earlier values in
	 * place; after removal the new value is added.
	 */
	public void setHeader(String name, String value) {
		Intrinsics.checkNotNullParameter(value, "value");
		HeadersBuilder h = (HeadersBuilder)this.lazily;
		h.getClass();
		HeaderValidator.checkName(name);
		HeaderValidator.checkValue(value, name);
		h.removeAll(name);
		h.addLenient(name, value);
	}

	/**
	 * Empty method names are rejected; a null body is rejected for POST, PUT, PATCH, PROPPATCH and
	 * REPORT, and a non-null body for any method HttpMethods.permitsBody refuses. For example
	 * setMethod("POST", null) throws "method POST must have a request body." The fields change
	 * only once the checks pass.
	 */
	public void setMethod(String methodKey, HttpRequestBody body) {
		Intrinsics.checkNotNullParameter(methodKey, "method");
		
		if (methodKey.length() <= 0) {
			throw new IllegalArgumentException("method.isEmpty() == true");
		} else {
			if (body == null) {
				if (methodKey.equals("POST") || methodKey.equals("PUT") || methodKey.equals("PATCH") || methodKey.equals("PROPPATCH")
						|| methodKey.equals("REPORT")) {
					String message = StringFormatter.concat("method ", methodKey, " must have a request body.");
					throw new IllegalArgumentException(message.toString());
				}
			} else if (!HttpMethods.permitsBody(methodKey)) {
				String message = StringFormatter.concat("method ", methodKey, " must not have a request body.");
				throw new IllegalArgumentException(message.toString());
			}
	
			this.method = methodKey;
			this.items = body;
		}
	}

	/**
	 * Sets or removes a tag by {@code type}.
	 */
	public void setTag(Class type, Object tag) {
		// A null tag removes the entry for type. Otherwise type.cast throws ClassCastException
		// when the tag is not an instance of type, so each stored value matches its key; an empty
		// map is swapped for a new LinkedHashMap before the put.
		Intrinsics.checkNotNullParameter(type, "type");
		if (tag == null) {
			Map tags = (Map)this.entries;
			tags.remove(type);
		} else    {
			if(((Map)this.entries).isEmpty()) {
				this.entries =  new LinkedHashMap();
			}
			Map tags = (Map)this.entries;
			Object castTag = type.cast(tag);
			Intrinsics.checkNotNull(castTag);
			tags.put(type, castTag);
		}
	}

	public void setUrl(String url) {
		Intrinsics.checkNotNullParameter(url, "url");
		if (Texts.startsWith(url, "ws:", true)) {
			String rest = url.substring(3);
			Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
			url = "http:".concat(rest);
		} else if (Texts.startsWith(url, "wss:", true)) {
			String rest = url.substring(4);
			Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
			url = "https:".concat(rest);
		}

		Intrinsics.checkNotNullParameter(url, "<this>");
		HttpRequestBuilder builder = new HttpRequestBuilder();
		builder.parse(null, url);
		database = builder.build();
	}

	/**
	 * Stores the text in database and the placeholders in method, sets up the offset and scale
	 * lazies with LazyThreadSafetyMode.NONE, then builds one ParagraphHolder per span into
	 * entries.
	 */
	public ProfileDaoHolderLibraryParts(TextInput annotatedString, ParagraphStyles textStyle, List placeholders, LayoutDirection layoutDirection, Density density) {
		database = annotatedString;
		this.method = placeholders;
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
		this.lazily = Cursors.lazy(mode, new ProfileInitializer(this, 1));
		items = Cursors.lazy(mode, new ProfileInitializer(this, 0));
		TextInput emptyText = ParagraphUtils.EMPTY;
		int length = annotatedString.text.length();
		List paragraphs = annotatedString.paragraphs;
		if (paragraphs == null) {
			paragraphs = EmptyLists.INSTANCE;
		}

		// Split the text into paragraphs; gaps between styled ranges get the default style.
		ArrayList styleSpans = new ArrayList<>();
		int size = paragraphs.size();
		int index = 0;
		int previousEnd = 0;
		Style defaultStyle;
		// Paragraph ranges are consumed in list order. For text of length 10 with one range [3,6),
		// the spans are [0,3) default, [3,6) merged with the default and [6,10) default; empty
		// text with no ranges gets a single [0,0) span below.
		while (true) {
			defaultStyle = textStyle.paragraphStyle;
			if (index >= size) {
				break;
			}
			Span info = (Span) paragraphs.get(index);
			Style style = (Style) info.item;
			int start = info.start;
			if (start != previousEnd) {
				styleSpans.add(new Span(previousEnd, start, defaultStyle));
			}
			Style merged = defaultStyle.merge(style);
			previousEnd = info.end;
			styleSpans.add(new Span(start, previousEnd, merged));
			index++;
		}
		if (previousEnd != length) {
			styleSpans.add(new Span(previousEnd, length, defaultStyle));
		}
		if (styleSpans.isEmpty()) {
			styleSpans.add(new Span(0, 0, defaultStyle));
		}

		int paragraphCount = styleSpans.size();
		ArrayList paragraphInfos = new ArrayList<>(paragraphCount);
		int spanCount = styleSpans.size();
		for (int paragraphIndex = 0; paragraphIndex < spanCount; paragraphIndex++) {
			Span paragraph = (Span) styleSpans.get(paragraphIndex);
			int paragraphStart = paragraph.start;
			int paragraphEnd = paragraph.end;
			String analysisSubString;
			if (paragraphStart != paragraphEnd) {
				analysisSubString = annotatedString.text.substring(paragraphStart, paragraphEnd);
				Intrinsics.checkNotNullExpressionValue(analysisSubString, "this as java.lang.String\u2026ing(startIndex, endIndex)");
			} else {
				analysisSubString = "";
			}
			// Only the style ranges that fall in this paragraph go into its TextInput.
			List styleRanges = ParagraphUtils.stylesInRange(annotatedString, paragraphStart, paragraphEnd);
			TextInput paragraphText = new TextInput(analysisSubString, styleRanges, null, null);
			Style paragraphStyle = (Style) paragraph.item;
			// An unspecified direction falls back to the default style's direction.
			if (FontStyles.matches(paragraphStyle.direction, Integer.MIN_VALUE)) {
				int direction = defaultStyle.direction;
				int hyphens = paragraphStyle.hyphens;
				MotionSpec motion = paragraphStyle.motion;
				int align = paragraphStyle.align;
				long lineHeight = paragraphStyle.lineHeight;
				TextIndentSpec indent = paragraphStyle.indent;
				PlatformStyle platform = paragraphStyle.platform;
				LineHeightSpec lineHeightStyle = paragraphStyle.lineHeightStyle;
				int lineBreak = paragraphStyle.lineBreak;
				paragraphStyle = new Style(align, direction, lineHeight, indent, platform, lineHeightStyle, lineBreak, hyphens, motion);
			}
			Object defaultStyles = ParagraphStyles.DEFAULT;
			// The paragraph style is merged over the default paragraph style and paired with the
			// text style's span style.
			Style mergedStyle = defaultStyle.merge(paragraphStyle);
			CharStyle spanStyle = textStyle.spanStyle;
			ParagraphStyles paragraphStyles = new ParagraphStyles(spanStyle, mergedStyle);
			List spanStyles = paragraphText.styles();

			List allPlaceholders = (List) this.method;
			int placeholderCount = allPlaceholders.size();
			ArrayList overlapping = new ArrayList<>(placeholderCount);
			int totalPlaceholders = allPlaceholders.size();
			int placeholderIndex = 0;
			int start;
			// Collects each placeholder that intersects the paragraph; start ends up as the
			// paragraph's start.
			while (true) {
				start = paragraph.start;
				if (placeholderIndex >= totalPlaceholders) {
					break;
				}
				Object element = allPlaceholders.get(placeholderIndex);
				Span placeholder = (Span) element;
				if (ParagraphUtils.intersects(start, paragraphEnd, placeholder.start, placeholder.end)) {
					overlapping.add(element);
				}
				placeholderIndex++;
			}

			// Placeholders are moved to paragraph-relative offsets and must lie fully inside it.
			int overlappingCount = overlapping.size();
			ArrayList localPlaceholders = new ArrayList<>(overlappingCount);
			int localCount = overlapping.size();
			int localIndex = 0;
			while (localIndex < localCount) {
				Span placeholder = (Span) overlapping.get(localIndex);
				int placeholderStart = placeholder.start;
				// A placeholder that only partly overlaps throws: in paragraph [3,6), one at [4,5)
				// becomes [1,2), while one at [5,8) passes the intersection test but fails here.
				if (start <= placeholderStart) {
					int placeholderEnd = placeholder.end;
					if (placeholderEnd <= paragraphEnd) {
						Object item = placeholder.item;
						localPlaceholders.add(new Span(placeholderStart - start, placeholderEnd - start, item));
						localIndex++;
						continue;
					}
				}
				throw new IllegalArgumentException("placeholder can not overlap with paragraph.");
			}

			ParagraphInfo paragraphIntrinsics = new ParagraphInfo(analysisSubString, paragraphStyles, spanStyles, localPlaceholders, density, layoutDirection);
			paragraphInfos.add(new ParagraphHolder(paragraphIntrinsics, start, paragraphEnd));
		}
		entries = paragraphInfos;
	}

	/**
	 * lazily and items both hold the same lazy. The TypeResolver gets this object as its context
	 * and a MemoCache over a new LockedStorage, and is kept in entries; the null check on this
	 * always passes.
	 */
	public ProfileDaoHolderLibraryParts(ResolverComponents components, ParameterResolver typeParameterResolver, Lazy lazy) {
		Intrinsics.checkNotNullParameter(typeParameterResolver, "typeParameterResolver");
		database = components;
		method = typeParameterResolver;
		this.lazily = lazy;
		items = lazy;
		Intrinsics.checkNotNullParameter(this, "c");
		Intrinsics.checkNotNullParameter(typeParameterResolver, "typeParameterResolver");
		TypeResolver resolver = new TypeResolver();
		resolver.context = this;
		resolver.typeParameterResolver = typeParameterResolver;
		LockedStorage storage = new LockedStorage();
		resolver.cache = new MemoCache(storage);
		entries = resolver;
	}

}
