/*
 * Compares a set of APK files with the installed package, builds rollout assignments and receives
 * annotation arguments, all on four shared untyped fields. buildVariant checks that a rollout
 * variant, parameter key, parameter value and template version are all set, then builds a
 * RolloutAssignment from them. checkVersionCodeMatches and checkSignatures read the installed
 * package information through getPackageInfo2, which caches it in extra, so the second check
 * reuses it. As a visitor session, the add methods gather values in the store list,
 * finishAnnotation turns them into an argument of the annotation held in extra, and
 * createSubAnnotation opens a nested session.
 */
package app.database;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.util.SparseArray;

import app.article2.ArticleDao;
import app.channel2.ChannelSync;
import app.collections.CollectionUtils;
import app.containers.ArrayMap3;
import app.containers.LongListMap;
import app.prefs.PreferenceStore;
import app.reflection.UrlParser;
import app.shared.RolloutAssignment;
import app.shared.RolloutVariant;
import app.signing.AppSignaturesVerifier;
import app.split.ManifestReader;
import app.widget.Bits;

import com.google.android.play.core.splitinstall.internal.zzbl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParserException;

import reflect.annotations.ValueHolder;
import reflect.collections.Lists;
import reflect.constants.ItemEntry;
import reflect.constants.PairEntry;
import reflect.constants.TypedValueList;
import reflect.constants.ValueEntry;
import reflect.constants.ValueReference;
import reflect.constants.ValueWrapper;
import reflect.descriptors.ClassDescriptor;
import reflect.descriptors.SourceElements;
import reflect.loader.FileStore;
import reflect.names.ClassKey;
import reflect.names.NameKey;
import reflect.parameters.ParameterDescriptor;
import reflect.parameters.VariableDescriptor;
import reflect.resolve.DescriptorResolver;
import reflect.types.KotlinType;
import reflect.visitor.Session;
import reflect.visitor.SessionHandle;

/**
 * Its four untyped fields take different types depending on the methods used. The roles are
 * rollout builder, APK checker or annotation visitor (the read-articles cache and the DAO holder
 * are ReadArticlesStore and ChannelSourceLinkDao). Each method casts the fields it reads, so mixing roles fails with
 * ClassCastException.
 */
public final class PackageVerifier implements SessionHandle {

    public Object store;

    public Object context;

    public Object holder;

    public Object extra;

    /**
     * Fills the fields with empty containers; the methods below cast them to other types, so a
     * caller sets the fields it needs first.
     */
    public PackageVerifier() {
        this.store = new ArrayMap3(0);
        this.context = new SparseArray();
        this.holder = new LongListMap(null);
        this.extra = new ArrayMap3(0);
    }

    public RolloutAssignment buildVariant() {
        // Collects the name of each missing property with a leading space; for example, with only
        // rolloutVariant and parameterKey unset, the message becomes "Missing required properties:
        // rolloutVariant parameterKey".
        String str = ((RolloutVariant) store) == null ? " rolloutVariant" : "";
        if ((String) context == null) {
            str = str.concat(" parameterKey");
        }
        if ((String) holder == null) {
            str = Bits.append(str, " parameterValue");
        }
        if ((Long) extra == null) {
            str = Bits.append(str, " templateVersion");
        }
        if (str.isEmpty()) {
            return new RolloutAssignment((RolloutVariant) store, (String) context, (String) holder, (Long) extra);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public boolean checkVersionCodeMatches(File[] files) throws IOException, XmlPullParserException {
        PackageInfo packageInfo = getPackageInfo2();
        // Before API 28 only the int versionCode is available; it is widened to long so it can be
        // compared with the values built below.
        long longVersionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        Object instance;
        try {
            // AssetManager's no-argument constructor is not public, so it is made accessible
            // through reflection; any failure is wrapped in zzbl.
            Constructor<AssetManager> constructor = AssetManager.class.getDeclaredConstructor(null);
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            instance = constructor.newInstance(null);
        } catch (Exception e10) {
            throw new zzbl("Failed to invoke default constructor on class ".concat(AssetManager.class.getName()), e10);
        }
        AssetManager assetManager = (AssetManager) instance;
        try {
            int i10 = files.length;
            // Checks the files from last to first and stops at the first mismatch.
            while (--i10 >= 0) {
                File file = files[i10];
                ManifestReader manifestReader = (ManifestReader) holder;
                // addAssetPath is called through reflection and returns the cookie used to open
                // that APK's AndroidManifest.xml; the parser is stored in the ManifestReader held
                // in holder.
                if ((manifestReader.parser = assetManager.openXmlResourceParser(((Integer) UrlParser.invokeMethod(assetManager, "addAssetPath", Integer.class, String.class, file.getPath())).intValue(), "AndroidManifest.xml")) == null) {
                    throw new XmlPullParserException("Manifest file needs to be loaded before parsing.");
                }
                try {
                    while (true) {
                        int next = ((XmlResourceParser) manifestReader.parser).next();
                        // Event 2 is a start tag and 1 is the end of the document; other events
                        // are skipped. The first start tag must be manifest: reaching the end of
                        // the document first, or a different first tag, throws.
                        if (next != 2) {
                            if (next != 1) {
                                continue;
                            }
                        } else if (((XmlResourceParser) manifestReader.parser).getName().equals("manifest")) {
                            String attributeValue = ((XmlResourceParser) manifestReader.parser).getAttributeValue("http://schemas.android.com/apk/res/android", "versionCode");
                            String attributeValue2 = ((XmlResourceParser) manifestReader.parser).getAttributeValue("http://schemas.android.com/apk/res/android", "versionCodeMajor");
                            if (attributeValue == null) {
                                throw new XmlPullParserException("Manifest entry doesn't contain 'versionCode' attribute.");
                            }
                            int i11;
                            try {
                                i11 = Integer.parseInt(attributeValue);
                            } catch (NumberFormatException e12) {
                                throw new XmlPullParserException(Bits.join("Couldn't parse versionCode to int: ", e12.getMessage()));
                            }
                            long j10;
                            try {
                                // versionCode fills the low 32 bits and versionCodeMajor the high
                                // ones: versionCode 5 with versionCodeMajor 1 gives 4294967301 (1
                                // << 32 plus 5), and the mask keeps a negative versionCode from
                                // setting the high bits.
                                j10 = attributeValue2 == null ? i11 : i11 & 0xffffffffL | (long) Integer.parseInt(attributeValue2) << 32;
                            } catch (NumberFormatException e11) {
                                throw new XmlPullParserException(Bits.join("Couldn't parse versionCodeMajor to int: ", e11.getMessage()));
                            }
                            // Any file whose version differs from the installed one makes the
                            // whole check false.
                            if (longVersionCode != j10) {
                                return false;
                            }
                            break;
                        }
                        throw new XmlPullParserException("Couldn't find manifest entry at top-level.");
                    }
                } finally {
                    ((XmlResourceParser) manifestReader.parser).close();
                }
            }
        } finally {
            assetManager.close();
        }
        // Reached when every file matched, including when the array is empty.
        return true;
    }

    public boolean checkSignatures(File[] files) {
        PackageInfo packageInfo = getPackageInfo2();
        // The installed certificates are parsed as X.509; one that fails to parse is skipped, and
        // if none is usable the check fails.
        List list = null;
        if (packageInfo != null && packageInfo.signatures != null) {
            ArrayList arrayList = new ArrayList();
            for (Signature signature : packageInfo.signatures) {
                X509Certificate certificate = null;
                try {
                    certificate = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
                } catch (CertificateException unused) {
                }
                if (certificate != null) {
                    arrayList.add(certificate);
                }
            }
            list = arrayList;
        }
        if (list == null || list.isEmpty()) {
            return false;
        }
        int i10 = files.length;
        while (--i10 >= 0) {
            File file = files[i10];
            try {
                X509Certificate[][] certificates = AppSignaturesVerifier.readCertificates(file.getAbsolutePath());
                // A file passes only if it yields at least one signer with a non-empty chain and
                // the inner loop finds every installed certificate.
                if (certificates != null && certificates.length != 0 && certificates[0].length != 0 && !list.isEmpty()) {
                    // Every certificate of the installed app must be the first certificate of one signer
                    nextCertificate:
                    for (X509Certificate certificate : (List<X509Certificate>) list) {
                        for (X509Certificate[] chain : certificates) {
                            if (chain[0].equals(certificate)) {
                                continue nextCertificate;
                            }
                        }
                        return false;
                    }
                    // This file matched, so the loop moves on to the next one.
                    continue;
                }
            } catch (Exception unused2) {
            }
            // Reached when a file has no signers or reading it threw; either case fails the whole
            // check.
            return false;
        }
        // True when every file matched; an empty array also gives true, provided the installed
        // package has certificates.
        return true;
    }

    /**
     * Each add method appends one argument element to the list in store, which finishAnnotation
     * later consumes.
     */
    @Override
    public void addSingleValue(ValueWrapper value) {
        ((ArrayList) store).add(new ValueEntry(new ValueReference(value)));
    }

    @Override
    public void addNamedValue(ClassKey type, NameKey parameter) {
        ((ArrayList) store).add(new PairEntry(type, parameter));
    }

    /**
     * Builds the constant through the FileStore in context, under the argument name in holder.
     */
    @Override
    public void addElement(Object value) {
        ((ArrayList) store).add(FileStore.createConstant((FileStore) context, (NameKey) holder, value));
    }

    @Override
    public void finishAnnotation() {
        ArrayList elements = (ArrayList) store;
        ArticleDao article = (ArticleDao) extra;
        Objects.requireNonNull(article);
        Intrinsics.checkNotNullParameter(elements, "elements");
        NameKey name = (NameKey) holder;
        // With no argument name in holder, nothing is recorded.
        if (name != null) {
            // If the annotation class declares a parameter with this name, the gathered elements
            // become one typed list argument, stored under that name in the annotation's arguments
            // map.
            ParameterDescriptor resolved = DescriptorResolver.findParameter(name, (ClassDescriptor) article.descriptor);
            if (resolved != null) {
                HashMap map = (HashMap) article.arguments;
                List list = Lists.compact(elements);
                KotlinType type = ((VariableDescriptor) resolved).getType();
                Intrinsics.checkNotNullExpressionValue(type, "parameter.type");
                map.put(name, new TypedValueList(list, type));
            } else if (((FileStore) article.loader).isRepeatableContainer((ClassKey) article.classKey) && Intrinsics.areEqual(name.asString(), "value")) {
                ArrayList list = new ArrayList();
                Iterator it = elements.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof ItemEntry) {
                        list.add(next);
                    }
                }
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ValueHolder holderValue = (ValueHolder) ((ItemEntry) it2.next()).value;
                    ((List) article.annotations).add(holderValue);
                }
            }
        }
    }

    @Override
    public Session createSubAnnotation(ClassKey type) {
        ArrayList arrayList = new ArrayList();
        // Loads the nested annotation through the FileStore in context and gives it a new list to
        // fill.
        ArticleDao articleDao = ((FileStore) context).loadAnnotation(
                type, SourceElements.NO_SOURCE, arrayList);
        // The returned session keeps the loaded annotation as both database and value, this
        // visitor as context and the new list as queue.
        ChannelSync channelSync = new ChannelSync();
        channelSync.database = articleDao;
        channelSync.context = this;
        channelSync.queue = arrayList;
        channelSync.value = articleDao;
        return channelSync;
    }

    public PackageInfo getPackageInfo2() {
        Context context = (Context) this.context;
        // The package info is fetched once and cached in extra; flag 64
        // (PackageManager.GET_SIGNATURES) fills in the signatures that checkSignatures reads.
        if (((PackageInfo) extra) == null) {
            try {
                extra = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            } catch (PackageManager.NameNotFoundException e11) {
                // A missing package returns null without caching, so the next call tries again.
                return null;
            }
        }
        return (PackageInfo) extra;
    }

    /**
     * Leaves every field null, which is the state buildVariant's checks expect before a caller
     * fills the fields in.
     */
    public PackageVerifier(int kind) {
    }
}
