/*
 * Bundles several unrelated jobs on one object whose two public fields, source and helper, hold a
 * different type for each job: reading annotations and constants from proto extensions, checking
 * and parsing a signed log list, finding word and whitespace boundaries in text, wrapping calls
 * with an executor, keeping an installation record as JSON in the app's files directory,
 * dispatching state events, and a task that drops or keeps collected data. Each method casts the
 * fields to the type its own job needs. An instance therefore serves only the methods that match
 * what its constructor or caller put in the fields; any other call throws ClassCastException or
 * NullPointerException. The int constructor fills the fields for some jobs, and the three-argument
 * constructor sets up the annotation loader.
 */
package app.article2;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import annotations.AnnotationLoader;
import annotations.ClassContainer;
import annotations.ProtoContainer;
import app.database.ChannelSourceRepository;
import app.lambda.StringFormatter;
import app.mutation.TokenType;
import app.network.ConstantState;
import app.plugin.LoadFailure;
import app.shared.util.MapConverter;
import app.version2.DialogHelper;
import app.version2.FlagTable;
import app.work.ResultEvent;
import app.work.StateHolder;
import app.work.ValueEvent;
import appcore.AppInstance;
import androidx.collection.ArrayMap;
import calls.Call;
import calls.CallAdapter;
import calls.ExecutorCallbackCall;
import charsets.CharsetConstants;
import kotlin.collections.CollectionsKt;
import app.collections.DefaultValues;
import crashreport.CrashlyticsController;
import decoder.HeaderListener;
import app.ui.DpUtils;
import encoding.Base64Decoder;
import entries.EntryIds;
import entries.EntryState;
import events.EventRecorder;
import installations.InstallationEntry;
import keys.PublicKeyFactory;
import loglist.InvalidPublicKey;
import loglist.LogListJsonFailed;
import loglist.LogListLoadFailed;
import loglist.LogListMissing;
import loglist.LogListResult;
import loglist.LogListService;
import loglist.LogListValid;
import loglist.LogServer;
import loglist.LogServerInvalidKey;
import loglist.NoSuchAlgorithm;
import loglist.PreviousLogOperator;
import loglist.RawLogListFailure;
import loglist.RawLogListResult;
import loglist.RawLogListSuccess;
import loglist.SignatureCheckFailed;
import loglist.SignatureFailure;
import loglist.SignatureInvalid;
import loglist.SignatureResultFailed;
import loglist.SignatureValid;
import messages.ExtendableMessage;
import messages.ExtensionField;
import modules.ModuleInfo;
import options.DecodeOptions;
import parsing.LogListDataParser;
import parsing.LogListJsonParser;
import proto.AnnotationProto;
import proto.AnnotationValueProto;
import proto.ConstructorProto;
import proto.EnumEntryProto;
import proto.FunctionProto;
import proto.PropertyProto;
import proto.TypeParameterProto;
import proto.TypeProto;
import proto.ValueParameterProto;
import protocol.ExtensionProtocol;
import resource.AnimatedDrawableResource;
import kotlin.jvm.internal.Intrinsics;
import serialization.BaseExtensionProtocol;
import splitinstall.ModuleErrorCodes;
import tasks.SuccessContinuation;
import tasks.Task;
import text.WordSegmentFinder;
import types.KotlinType;
import vector.ReferenceVector;
import wordbreak.WordBoundary;
import com.appmattus.certificatetransparency.internal.loglist.model.v3.Log;
import com.appmattus.certificatetransparency.internal.loglist.model.v3.LogListV3;
import com.appmattus.certificatetransparency.internal.loglist.model.v3.Operator;
import com.appmattus.certificatetransparency.internal.loglist.model.v3.PreviousOperator;
import com.appmattus.certificatetransparency.internal.loglist.model.v3.State;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.text.BreakIterator;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.component.TaskCallback;
import java.util.concurrent.ExecutorService;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.serialization.SerializationException;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Members of library classes that the recovered AppServices carried beside the app's DAO and
 * display-size roles, moved here unchanged: kotlin-reflect's annotation loader, the
 * certificate-transparency log-list parser, Retrofit's executor call adapter, Compose's word
 * segment finder, Crashlytics' send-reports continuation, Firebase installations' persisted
 * installation, Play split-install's error map, Glide's animated-image decoder and a state
 * holder's event recorder. They reach library internals under shrunk names that the real
 * libraries keep private; no project file calls them. This file does not compile and stays out
 * of the build (README).
 */
public final class AppServicesLibraryParts implements AnnotationLoader, LogListService, CallAdapter, WordSegmentFinder, StateHolder, SuccessContinuation {

    /**
     * First shared slot, read per method as the ExtensionProtocol, the searched CharSequence, the
     * receiver Type, the signature verifier, the cached installation File, the Integer given to
     * ModuleErrorCodes, the ConstantState, or the task source in FlagTask.
     */
    public Object source;
    /**
     * Second shared slot, read per method as the ChannelSourceRepository, the WordBoundary, the
     * Executor, the error-code map, the log-list parser, the AppInstance, the EventRecorder, or
     * the controller that observeFlag and FlagTask use.
     */
    public Object helper;

    /**
     * Decodes the source with a HeaderListener built from the size, stroke width and options, and
     * accepts only an animated result. A still image, which ImageDecoder returns as an ordinary
     * drawable, ends in an IOException that names the drawable.
     */
    public static AnimatedDrawableResource decodeAnimatedDrawable(
            ImageDecoder.Source source,
            int sizeInPx,
            int strokeWidthInPx,
            DecodeOptions encodeFormat) throws IOException
    {
        final Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderListener(sizeInPx, strokeWidthInPx, encodeFormat));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable, 2);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
    }

    /**
     * Throws IllegalStateException while helper is still null. Otherwise it swaps helper for a
     * read-only view of the map and pairs that view with the Integer in source.
     * Collections.unmodifiableMap wraps rather than copies, so later writes to the first map still
     * show through the view.
     */
    public ModuleErrorCodes buildSplitInstallErrorMap() {
        Map splitInstallErrorCodeByModule = (Map) this.helper;
        if (splitInstallErrorCodeByModule == null) {
            throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
        }
        Map unmodifiableMap = Collections.unmodifiableMap(splitInstallErrorCodeByModule);
        if (unmodifiableMap == null) {
            throw new NullPointerException("Null splitInstallErrorCodeByModule");
        }
        this.helper = unmodifiableMap;
        return new ModuleErrorCodes((Integer) this.source, (Map) this.helper);
    }

    /**
     * After the null check and the cast of source, the list comes from DefaultValues.INSTANCE
     * rather than from proto. Each element is deserialized by the repository in helper with the
     * container's name resolver, and the list starts sized from that input (10 when its size is
     * unknown).
     */
    @Override
    public List loadAnnotations(
            ProtoContainer container,
            PropertyProto proto)
    {
        Intrinsics.checkNotNullParameter(proto, "proto");
        ((ExtensionProtocol) this.source).getClass();

        Iterable iterable = DefaultValues.INSTANCE;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            ChannelSourceRepository channelSourceRepository = (ChannelSourceRepository) this.helper;
            arrayList.add(channelSourceRepository.deserializeAnnotation(annotation, (FlagTable) container.nameResolver));
        }
        return arrayList;
    }

    /**
     * Steps back one boundary at a time until the boundary's own character is not whitespace, and
     * returns -1 once no boundary precedes. With boundaries 0, 2, 4, 6 over "ab  cd", starting at
     * 6 gives 4 ('c'). Starting at 4 skips 2, which is a space, and gives 0.
     */
    @Override
    public int findPrecedingWordStart(int offset) {
        do {
            WordBoundary boundary = (WordBoundary) this.helper;
            boundary.checkOffset(offset);
            offset = ((BreakIterator) boundary.iterator).preceding(offset);
            if (offset == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.source).charAt(offset)));
        return offset;
    }

    /**
     * Reads the type parameter's annotation extension and falls back to DefaultValues.INSTANCE
     * when the extension is absent. Each annotation is resolved with the given flag table rather
     * than a container's resolver.
     */
    @Override
    public ArrayList loadNameAnnotations(
            TypeParameterProto proto,
            FlagTable flagTable)
    {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(flagTable, "nameResolver");
        Iterable iterable = (List) proto.getExtension(((ExtensionProtocol) this.source).typeParameterAnnotation);
        if (iterable == null) {
            iterable = DefaultValues.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            ChannelSourceRepository channelSourceRepository = (ChannelSourceRepository) this.helper;
            arrayList.add(channelSourceRepository.deserializeAnnotation(annotation, flagTable));
        }
        return arrayList;
    }

    /**
     * Checks the message type. A function proto passes; a property proto passes only when
     * TokenType.ordinal maps kind to 1, 2 or 3; anything else throws IllegalStateException. Once
     * past the checks, the result is built from DefaultValues.INSTANCE, not from proto's
     * extensions.
     */
    @Override
    public List loadReceiverAnnotations(
            ProtoContainer container,
            ExtendableMessage proto,
            int kind)
    {
        Intrinsics.checkNotNullParameter(proto, "proto");
        StringFormatter.checkKind(kind, "kind");
        boolean b = proto instanceof FunctionProto;
        ExtensionProtocol protocol = (ExtensionProtocol) this.source;
        if (b) {
            protocol.getClass();
        }
        else if (proto instanceof PropertyProto) {
            int e = TokenType.ordinal(kind);
            if (e != 1 && e != 2 && e != 3) {
                // The message names the raw kind: 1 is FUNCTION, 2 PROPERTY, 3 PROPERTY_GETTER, 4
                // PROPERTY_SETTER, and any other value prints as "null".
                String kindName;
                if (kind == 1) {
                    kindName = "FUNCTION";
                }
                else if (kind == 2) {
                    kindName = "PROPERTY";
                }
                else if (kind == 3) {
                    kindName = "PROPERTY_GETTER";
                }
                else if (kind == 4) {
                    kindName = "PROPERTY_SETTER";
                }
                else {
                    kindName = "null";
                }
                throw new IllegalStateException(("Unsupported callable kind with property proto for receiver annotations: ".concat(kindName)).toString());
            }
            protocol.getClass();
        }
        else {
            throw new IllegalStateException(("Unknown message: " + proto).toString());
        }

        Iterable iterable = DefaultValues.INSTANCE;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            ChannelSourceRepository channelSourceRepository = (ChannelSourceRepository) this.helper;
            arrayList.add(channelSourceRepository.deserializeAnnotation(annotation, (FlagTable) container.nameResolver));
        }
        return arrayList;
    }

    /**
     * After the null check on proto this always returns null, so no default value comes from here.
     */
    @Override
    public Object loadAnnotationDefaultValue(
            ProtoContainer container,
            PropertyProto proto,
            KotlinType expectedType)
    {
        Intrinsics.checkNotNullParameter(proto, "proto");
        return null;
    }

    /**
     * Class annotations come from the classAnnotation extension of the container's class proto and
     * are resolved with that container's name resolver. A class without the extension yields
     * DefaultValues.INSTANCE in its place.
     */
    @Override
    public ArrayList loadContainerAnnotations(ClassContainer container)
    {
        Intrinsics.checkNotNullParameter(container, "container");

        ExtensionField classAnnotation = ((ExtensionProtocol) this.source).classAnnotation;
        Iterable iterable = (List) container.classProto.getExtension(classAnnotation);
        if (iterable == null) {
            iterable = DefaultValues.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            ChannelSourceRepository channelSourceRepository = (ChannelSourceRepository) this.helper;
            arrayList.add(channelSourceRepository.deserializeAnnotation(annotation, (FlagTable) container.nameResolver));
        }
        return arrayList;
    }

    /**
     * Only container is null-checked, so a null enumEntry fails at getExtension with a
     * NullPointerException. A missing extension falls back to DefaultValues.INSTANCE.
     */
    @Override
    public List loadEnumEntryAnnotations(
            ProtoContainer container,
            EnumEntryProto enumEntry)
    {
        Intrinsics.checkNotNullParameter(container, "container");

        Iterable iterable = (List) enumEntry.getExtension(((ExtensionProtocol) this.source).enumEntryAnnotation);
        if (iterable == null) {
            iterable = DefaultValues.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            ChannelSourceRepository channelSourceRepository = (ChannelSourceRepository) this.helper;
            arrayList.add(channelSourceRepository.deserializeAnnotation(annotation, (FlagTable) container.nameResolver));
        }
        return arrayList;
    }

    /**
     * Mirrors loadNameAnnotations but reads the type's annotation extension. Both proto and the
     * flag table must be non-null.
     */
    @Override
    public ArrayList loadTypeAnnotations(
            TypeProto proto,
            FlagTable flagTable)
    {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(flagTable, "nameResolver");

        Iterable iterable = (List) proto.getExtension(((ExtensionProtocol) this.source).typeAnnotation);
        if (iterable == null) {
            iterable = DefaultValues.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            ChannelSourceRepository channelSourceRepository = (ChannelSourceRepository) this.helper;
            arrayList.add(channelSourceRepository.deserializeAnnotation(annotation, flagTable));
        }
        return arrayList;
    }

    /**
     * Picks the extension by message type: constructorAnnotation for constructors and
     * functionAnnotation for functions. For properties the ordinal of kind chooses: 1 reads
     * propertyAnnotation, 2 propertyGetterAnnotation, 3 propertySetterAnnotation. For example, a
     * property proto whose kind maps to 2 yields its getter's annotations. Any other ordinal or
     * message type throws IllegalStateException.
     */
    @Override
    public List loadKindAnnotations(
            ProtoContainer container,
            ExtendableMessage proto,
            int kind)
    {
        Iterable iterable;
        Intrinsics.checkNotNullParameter(proto, "proto");
        StringFormatter.checkKind(kind, "kind");
        boolean isConstructor = proto instanceof ConstructorProto;
        BaseExtensionProtocol protocol = (ExtensionProtocol) this.source;

        if (isConstructor) {
            iterable = (List) ((ConstructorProto) proto).getExtension(protocol.constructorAnnotation);
        }

        else if (proto instanceof FunctionProto) {
            iterable = (List) ((FunctionProto) proto).getExtension(protocol.functionAnnotation);
        }

        else if (proto instanceof PropertyProto) {
            int e = TokenType.ordinal(kind);
            if (e != 1) {
                if (e != 2) {
                    if (e != 3) {
                        throw new IllegalStateException("Unsupported callable kind with property proto");
                    }
                    iterable = (List) ((PropertyProto) proto).getExtension(protocol.propertySetterAnnotation);
                } else {
                    iterable = (List) ((PropertyProto) proto).getExtension(protocol.propertyGetterAnnotation);
                }
            } else {
                iterable = (List) ((PropertyProto) proto).getExtension(protocol.propertyAnnotation);
            }
        }

        else {
            throw new IllegalStateException(("Unknown message: " + proto).toString());
        }
        // A proto lacking the chosen extension gives DefaultValues.INSTANCE, as in the other
        // loaders.
        if (iterable == null) {
            iterable = DefaultValues.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            ChannelSourceRepository channelSourceRepository = (ChannelSourceRepository) this.helper;
            arrayList.add(channelSourceRepository.deserializeAnnotation(annotation, (FlagTable) container.nameResolver));
        }
        return arrayList;
    }

    /**
     * Moves forward one boundary at a time until the character just before the boundary is not
     * whitespace, and returns -1 at the end. With boundaries 0, 2, 4, 6 over "ab  cd", starting at
     * 0 gives 2. Starting at 2 skips 4, since character 3 is a space, and gives 6.
     */
    @Override
    public int findNextWordStart(int offset) {
        do {
            WordBoundary boundary = (WordBoundary) this.helper;
            boundary.checkOffset(offset);
            offset = ((BreakIterator) boundary.iterator).following(offset);
            if (offset == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.source).charAt(offset - 1)));
        return offset;
    }

    /**
     * The extension is read from parameter alone. callableProto and kind are only validated first,
     * so a parameter without annotations gives DefaultValues.INSTANCE whatever the callable.
     */
    @Override
    public List loadValueParameterAnnotations(
            ProtoContainer container,
            ExtendableMessage callableProto,
            int kind,
            int index,
            ValueParameterProto parameter)
    {
        Intrinsics.checkNotNullParameter(callableProto, "callableProto");
        StringFormatter.checkKind(kind, "kind");

        Iterable iterable = (List) parameter.getExtension(((ExtensionProtocol) this.source).parameterAnnotation);
        if (iterable == null) {
            iterable = DefaultValues.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            ChannelSourceRepository channelSourceRepository = (ChannelSourceRepository) this.helper;
            arrayList.add(channelSourceRepository.deserializeAnnotation(annotation, (FlagTable) container.nameResolver));
        }
        return arrayList;
    }

    /**
     * The constant lives in the compileTimeValue extension. Without that extension the result is
     * null; with it, the repository resolves the value against expectedType and the container's
     * name resolver.
     */
    @Override
    public Object loadConstantValue(
            ProtoContainer container,
            PropertyProto proto,
            KotlinType expectedType)
    {
        Intrinsics.checkNotNullParameter(proto, "proto");

        ExtensionProtocol protocol = (ExtensionProtocol) this.source;
        AnnotationValueProto value = (AnnotationValueProto) DpUtils.getExtensionOrNull(proto, protocol.compileTimeValue);
        if (value == null) {
            return null;
        }
        ChannelSourceRepository channelSourceRepository = (ChannelSourceRepository) this.helper;
        return channelSourceRepository.resolveValue(expectedType, value, (FlagTable) container.nameResolver);
    }

    /**
     * Built the same way as loadAnnotations: the list comes from DefaultValues.INSTANCE, not from
     * proto.
     */
    @Override
    public List loadPropertyDelegateAnnotations(
            ProtoContainer container,
            PropertyProto proto)
    {
        Intrinsics.checkNotNullParameter(proto, "proto");
        ((ExtensionProtocol) this.source).getClass();

        Iterable iterable = DefaultValues.INSTANCE;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            ChannelSourceRepository channelSourceRepository = (ChannelSourceRepository) this.helper;
            arrayList.add(channelSourceRepository.deserializeAnnotation(annotation, (FlagTable) container.nameResolver));
        }
        return arrayList;
    }

    @Override
    public Type getReceiverType()
    {
        return (Type) this.source;
    }

    /**
     * An instance without an executor in helper hands the call back unchanged. Otherwise callbacks
     * go through an ExecutorCallbackCall on that executor.
     */
    @Override
    public Object wrapCallbackWithExecutor(Call call) {
        Executor executor = (Executor) this.helper;
        return executor != null ? new ExecutorCallbackCall(executor, call) : call;
    }

    /**
     * key must be a Boolean, or the cast throws. The work runs as FlagTask kind 27 on the
     * controller's worker, and the caller gets the Task that submitTask returns.
     */
    @Override
    public Task observeFlag(Object key)
    {
        Boolean flag = (Boolean) key;
        return ((CrashlyticsController) this.helper)
                .worker
                .submitTask(new FlagTask(this, 27, flag));
    }

    /**
     * Turns a raw download into one result. A success must pass the signature check, then the JSON
     * parse, then a key build for every kept log; the first failing step decides the result. A
     * failure is mapped to a load error or to a missing list.
     */
    public LogListResult parseLogList(RawLogListResult rawLogListResult)
    {
        Intrinsics.checkNotNullParameter(rawLogListResult, "rawLogListResult");

        LogListResult result;
        if (rawLogListResult instanceof RawLogListSuccess) {

            RawLogListSuccess success = (RawLogListSuccess) rawLogListResult;
            DialogHelper verifier = (DialogHelper) this.source;
            verifier.getClass();
            byte[] message = success.logList;
            Intrinsics.checkNotNullParameter(message, "message");
            byte[] signature = success.signature;
            Intrinsics.checkNotNullParameter(signature, "signature");
            Object verification;
            // The list bytes are checked with SHA256withRSA against the verifier's public key. A
            // false verify gives SignatureInvalid; a signature, key or algorithm exception gives
            // SignatureCheckFailed, InvalidPublicKey or NoSuchAlgorithm, each carrying the
            // exception.
            try {
                Signature instance = Signature.getInstance("SHA256withRSA");
                instance.initVerify((PublicKey) verifier.publicKey);
                instance.update(message);
                if (instance.verify(signature)) {
                    verification = SignatureValid.INSTANCE;
                } else {
                    verification = SignatureInvalid.INSTANCE;
                }
            } catch (SignatureException e) {
                verification = new SignatureCheckFailed(e);
            } catch (InvalidKeyException e) {
                verification = new InvalidPublicKey(e);
            } catch (NoSuchAlgorithmException e) {
                verification = new NoSuchAlgorithm(e);
            }
            // Only a valid signature leads on to parsing, and the bytes are read as UTF-8 text.
            if (verification instanceof SignatureValid) {
                Charset charset = CharsetConstants.UTF_8;
                String str = new String(message, charset);
                ((LogListJsonParser) (LogListDataParser) this.helper).getClass();
                LogListV3 logListV3;
                try {
                    // Text that does not decode as a version 3 log list returns LogListJsonFailed
                    // at once.
                    logListV3 = (LogListV3) LogListJsonParser.json.decode(LogListV3.Companion.serializer(), str);
                } catch (SerializationException e) {
                    result = new LogListJsonFailed(e);
                    return result;
                }
                Iterable<Operator> operators = logListV3.getOperators();
                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(operators, 10));
                for (Operator operator : operators) {
                    Iterable<Log> logs = operator.getLogs();
                    List<Log> arrayList = new ArrayList();
                    for (Log log : logs) {
                        // Logs without a state, and pending or rejected logs, are dropped. For
                        // example, an operator with three logs, one pending, one stateless and one
                        // retired, keeps only the retired one.
                        if (log.getState() != null) {
                            State state = log.getState();
                            if (!(state instanceof State.Pending) && !(state instanceof State.Rejected)) {
                                arrayList.add(log);
                            }
                        }
                    }
                    ArrayList servers = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    for (Log log2 : arrayList) {
                        // Decode the public key bytes
                        byte[] byteArray = Base64Decoder.decode(log2.getKey());
                        // Check for a retired or read-only timestamp
                        Instant timestamp;
                        // The server's timestamp is set only for retired or read-only logs, taken
                        // from their state; every other kept log gets null.
                        if ((!(log2.getState() instanceof State.Retired)
                                && !(log2.getState() instanceof State.ReadOnly))) {
                            timestamp = null;
                        } else {
                            timestamp = log2.getState().getTimestamp();
                        }
                        PublicKey string2PubKey;
                        try {
                            // Lets the checked exceptions below be caught
                            if (false) {
                                throw (InvalidKeySpecException) null;
                            }
                            if (false) {
                                throw (NoSuchAlgorithmException) null;
                            }
                            // The first key that PublicKeyFactory rejects ends the whole parse
                            // with LogServerInvalidKey for that log's key text. No partial server
                            // list is ever returned.
                            string2PubKey = PublicKeyFactory.fromBytes(byteArray);
                        } catch (InvalidKeySpecException e2) {
                            result = new LogServerInvalidKey(log2.getKey(), e2);
                            return result;
                        } catch (NoSuchAlgorithmException e3) {
                            result = new LogServerInvalidKey(log2.getKey(), e3);
                            return result;
                        } catch (IllegalArgumentException e4) {
                            result = new LogServerInvalidKey(log2.getKey(), e4);
                            return result;
                        }
                        String organizationName = operator.getName();
                        Iterable<PreviousOperator> precedingOperator = log2.getListOfPreviousOperators();
                        List previousOperators;
                        if (precedingOperator != null) {
                            ArrayList previousOperator = new ArrayList(CollectionsKt.collectionSizeOrDefault(precedingOperator, 10));
                            previousOperators = previousOperator;
                            // Each earlier operator becomes a PreviousLogOperator, end date first
                            // and name second. A log with no such list gets
                            // DefaultValues.INSTANCE.
                            for (PreviousOperator component1 : precedingOperator) {
                                String previousName = component1.getName();
                                Instant endDate = component1.getEndDate();
                                previousOperator.add(new PreviousLogOperator(endDate, previousName));
                            }
                        } else {
                            previousOperators = DefaultValues.INSTANCE;
                        }
                        servers.add(new LogServer(string2PubKey, timestamp, organizationName, previousOperators));
                    }
                    list.add(servers);
                }
                // Servers are flattened in operator order, each operator's logs in list order, and
                // returned with the list's own timestamp.
                List allServers = CollectionsKt.flatten(list);
                Instant instant = logListV3.getLogListTimestamp();
                result = new LogListValid(instant, allServers);
            } else {
                // Any outcome other than a valid signature must be a SignatureFailure, which is
                // wrapped in SignatureResultFailed. An outcome that is neither throws
                // NoWhenBranchMatchedException.
                if (!(verification instanceof SignatureFailure)) {
                    throw new NoWhenBranchMatchedException();
                }
                result = new SignatureResultFailed((SignatureFailure) verification);
            }
        }

        else {
            // A load failure keeps its exception in LogListLoadFailed, and any other failure
            // becomes LogListMissing. A raw result that is neither success nor failure throws.
            if (!(rawLogListResult instanceof RawLogListFailure)) {
                throw new NoWhenBranchMatchedException();
            }
            RawLogListFailure failure = (RawLogListFailure) rawLogListResult;
            if (failure instanceof LoadFailure) {
                result = new LogListLoadFailed(((LoadFailure) failure).exception);
            } else {
                result = LogListMissing.INSTANCE;
            }
        }
        return result;
    }

    /**
     * Walks forward until the boundary's own character is not whitespace, and gives -1 when the
     * walk reaches the end of the text or runs out of boundaries. With boundaries 0, 2, 4, 6 over
     * "ab  cd", starting at 0 skips 2, a space, and gives 4. Starting at 4 reaches 6, the length,
     * and gives -1.
     */
    @Override
    public int findNextNonWhitespace(int offset)
    {
        while (true) {
            WordBoundary boundary = (WordBoundary) this.helper;
            boundary.checkOffset(offset);
            offset = ((BreakIterator) boundary.iterator).following(offset);
            if (offset == -1) {
                break;
            }
            else if (offset == ((CharSequence) this.source).length()) {
                break;
            }
            else if (!Character.isWhitespace(((CharSequence) this.source).charAt(offset))) {
                return offset;
            }
        }
        return -1;
    }

    /**
     * Walks back until the character before the boundary is not whitespace; reaching boundary 0 or
     * running out gives -1. With boundaries 0, 2, 4, 6 over "ab  cd", starting at 6 skips 4, which
     * follows a space, and gives 2. Starting at 2 reaches 0 and gives -1.
     */
    @Override
    public int findPrecedingNonWhitespace(int offset) {
        do {
            WordBoundary boundary = (WordBoundary) this.helper;
            boundary.checkOffset(offset);
            offset = ((BreakIterator) boundary.iterator).preceding(offset);
            if (offset == -1) {
                return -1;
            }
            else if (offset == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.source).charAt(offset - 1)));
        return offset;
    }

    /**
     * Linear scan of the repository's entries, compared with EntryIds.equal. The first match
     * decides, so for duplicate ids the earliest entry's enabled flag wins, and an id with no
     * entry counts as disabled.
     */
    public boolean isEntryEnabled(long entryId) {
        ArrayList entries = (ArrayList) ((ChannelSourceRepository) this.helper).entries;
        int size = entries.size();
        boolean result = false;
        int index = 0;
        Object match;
        while (true) {
            if (index >= size) {
                match = null;
                break;
            }
            match = entries.get(index);
            if (EntryIds.equal(((EntryState) match).id, entryId)) {
                break;
            }
            index++;
        }
        EntryState entry = (EntryState) match;
        return entry != null ? entry.enabled : result;
    }

    /**
     * Builds the file name once, "PersistedInstallation." plus the app's persistence key plus
     * ".json" in its files directory. The lock and the second null check keep racing callers from
     * building it twice. Later calls return the cached File even if the key changes.
     */
    public File getPersistedInstallationFile()
    {
        if ((File)this.source == null) {
            synchronized (this) {
                if ((File)this.source == null) {
                    AppInstance app = (AppInstance) this.helper;
                    app.checkNotDeleted();
                    final File filesDir = app.context.getFilesDir();
                    final StringBuilder sb = new StringBuilder();
                    sb.append("PersistedInstallation.");
                    sb.append(((AppInstance) this.helper).getPersistenceKey());
                    sb.append(".json");
                    this.source = new File(filesDir, sb.toString());
                }
            }
        }
        return (File)this.source;
    }

    /**
     * Serializes every field of the entry, with the registration status stored as its TokenType
     * ordinal. Any JSON or I/O failure ends the write without an exception reaching the caller.
     */
    public void writePersistedInstallation(InstallationEntry entry) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Fid", entry.fid);
            jsonObject.put("Status", TokenType.ordinal(entry.registrationStatus));
            jsonObject.put("AuthToken", entry.authToken);
            jsonObject.put("RefreshToken", entry.refreshToken);
            jsonObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jsonObject.put("ExpiresInSecs", entry.expiresInSecs);
            jsonObject.put("FisError", entry.fisError);

            AppInstance app = (AppInstance) this.helper;
            app.checkNotDeleted();
            // The JSON is written whole to a temporary file in the same directory first. A failed
            // write deletes that file and leaves the persisted file as it was.
            File file = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(jsonObject.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                file.delete();
                throw e;
            }
            // The temporary file only replaces the persisted one through this rename. A refused
            // rename raises an IOException that the outer catch absorbs.
            if (!file.renameTo(this.getPersistedInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }

        } catch (JSONException | IOException ex2) { ; }
    }

    /**
     * The state holder takes every event first, so the recorder only sees events the state has
     * already accepted. Result events are recorded whole and value events by their value; any
     * other event reaches only the state.
     */
    public void dispatchEvent(final MapConverter event) {
        ((ConstantState)this.source).accept(event);

        if (event instanceof ResultEvent) {
            ((EventRecorder) this.helper).recordResult((ResultEvent) event);
        } else if (event instanceof ValueEvent) {
            ((EventRecorder) this.helper).recordValue(((ValueEvent) event).value);
        }
    }

    /**
     * Reads the whole persisted file in 16 KB chunks and decodes it with the platform's default
     * charset. It then builds an entry whose fields default wherever the JSON lacks them.
     */
    public InstallationEntry readPersistedInstallation()
    {
        InstallationEntry entry;
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        JSONObject jsonObject;
        byte[] buffer = new byte[16384];
        try {
            try (FileInputStream fileInputStream = new FileInputStream(this.getPersistedInstallationFile())) {
                while (true) {
                    final int read = fileInputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }

                jsonObject = new JSONObject(byteArrayOutputStream.toString());
            }

        } catch (IOException | JSONException ex2) {
            // A missing file or unreadable JSON leaves an empty object, so Fid and the tokens come
            // back null, both times 0, and the status index 0.
            jsonObject = new JSONObject();
        }

        String stringOrNull = jsonObject.optString("Fid", null);
        int tokenType = jsonObject.optInt("Status", 0);
        String str = jsonObject.optString("AuthToken", null);
        String str2 = jsonObject.optString("RefreshToken", null);
        long longOrZero = jsonObject.optLong("TokenCreationEpochInSecs", 0L);
        long longOrZero2 = jsonObject.optLong("ExpiresInSecs", 0L);
        String str3 = jsonObject.optString("FisError", null);
        // The stored status indexes a five-element table, so only 0 to 4 are accepted; any other
        // stored number throws ArrayIndexOutOfBoundsException.
        int registrationStatus = TokenType.values(5)[tokenType];
        if (registrationStatus == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String str4;
        if (registrationStatus == 0) {
            str4 = " registrationStatus";
        } else {
            str4 = "";
        }
        if (str4.isEmpty()) {
            entry = new InstallationEntry(stringOrNull, registrationStatus, str, str2, longOrZero2, longOrZero, str3);
        } else {
            throw new IllegalStateException("Missing required properties:".concat(str4));
        }
        return entry;
    }

    /**
     * Fills the slots by kind. 11 gives an empty AtomicReference and an ArrayMap. 12 gives a
     * ConstantState and an EventRecorder. 16 leaves both null for a caller to set. Any other kind,
     * such as 0, gives a 16-slot ReferenceVector and a ReferenceQueue.
     */
    public AppServicesLibraryParts(int kind) {
        switch (kind) {
            case 11:
                this.source = new AtomicReference<>();
                this.helper = new ArrayMap(0);
                return;
            case 12:
                this.source = new ConstantState();
                this.helper = new EventRecorder();
                // Must come after both slots are set, since dispatchEvent casts them. It makes
                // state and recorder start from the initial event.
                dispatchEvent(StateHolder.INITIAL_EVENT);
                return;
            case 16:
                return;
            default:
                this.source = new ReferenceVector(new Reference[16]);
                this.helper = new ReferenceQueue<>();
                return;
        }
    }

    /**
     * Sets up the annotation loader: the protocol goes into source and a repository over module
     * and missingClasses into helper. Only module and protocol are null-checked.
     */
    public AppServicesLibraryParts(ModuleInfo module, MissingClasses missingClasses, ExtensionProtocol protocol) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        this.source = protocol;
        this.helper = new ChannelSourceRepository(module, missingClasses);
    }

    /**
     * Kind 27 of DatabaseCallTask, which only observeFlag builds: false drops the cached reports,
     * true lets data collection go on through the owner's executor.
     */
    static final class FlagTask implements java.util.concurrent.Callable {
        /**
         * Only kind 27 is handled; owner is the AppServicesLibraryParts whose slots call reads,
         * and argument is the Boolean flag.
         */
        final int kind;
        final Object owner;
        final Object argument;

        FlagTask(Object owner, int kind, Object argument) {
            this.owner = owner;
            this.kind = kind;
            this.argument = argument;
        }

        @Override
        public Object call() {
            switch (kind) {
            case 27: {
                final AppServicesLibraryParts self = (AppServicesLibraryParts) owner;
                final boolean enabled = (Boolean)argument;
                final b5.o_2 _result;
                // A false flag clears files before completing. A true flag completes the
                // collection arbiter's source and chains the result through the owner's source.
                if (!enabled){
                    // Drop all cached reports instead of sending them.
                    android.util.Log.isLoggable("FirebaseCrashlytics", android.util.Log.VERBOSE);
                    final k6.n_2 _crashlyticsController = (k6.n_2) self.helper;
                    final k6.h_2 _filter = k6.n_2.r;
                    // Each file in the filtered listing of that directory is deleted one by one.
                    for (File file : (List<File>) p6.b_2.J(((File) _crashlyticsController.g.k_2).listFiles(_filter))){
                        file.delete();
                    }
                    final k6.n_2 _crashlyticsController_1 = (k6.n_2) self.helper;
                    final p6.b_2 _fileStore = ((p6.a_2) _crashlyticsController_1.m.b).b;
                    // Three more directory listings of the file store go to p6.a_2.a, one per
                    // directory.
                    p6.a_2.a(p6.b_2.J(((File) _fileStore.m).listFiles()));
                    p6.a_2.a(p6.b_2.J(((File) _fileStore.n).listFiles()));
                    p6.a_2.a(p6.b_2.J(((File) _fileStore.o).listFiles()));
                    _crashlyticsController_1.q.d(null);
                    _result = T4.q_2.r(null);
                } else{
                    android.util.Log.isLoggable("FirebaseCrashlytics", android.util.Log.DEBUG);
                    final boolean _finalEnabled2 = enabled;
                    final ProfileCollectionStore _dataCollectionArbiter = ((k6.n_2) self.helper).b;
                    if (!_finalEnabled2) {
                        _dataCollectionArbiter.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((b5.g_2) _dataCollectionArbiter.completionSource).d(null);
                    final ExecutorService _executorService = (ExecutorService) ((k6.n_2) self.helper).e.i;
                    // The callback holds this task and the same executor that runs the chained
                    // step in source.
                    final TaskCallback _taskCallback = new TaskCallback(this, _executorService);
                    _result = ((b5.o_2) self.source).k(_executorService, _taskCallback);
                }
                return _result;
            }
                // Any kind other than 27 throws IllegalStateException when the task runs, not when
                // it is built.
                default:
                    throw new IllegalStateException("FlagTask kind " + kind);
            }
        }
    }
}
