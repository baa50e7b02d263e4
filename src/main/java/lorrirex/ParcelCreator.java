package lorrirex;

import app.converter.ConversationType;
import app.converter.ProfileCollectionType;

import kotlin.jvm.internal.Intrinsics;

import safeparcel.ParcelHelper;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.navigation.NavBackStackEntryState;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zzk;
import com.google.firebase.messaging.RemoteMessage;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import com.renmetix.androidcore.engine.database.entity.Article;
import com.renmetix.androidcore.engine.database.entity.Channel;
import com.renmetix.androidcore.engine.database.entity.Comment;
import com.renmetix.androidcore.engine.database.entity.Conversation;
import com.renmetix.androidcore.engine.database.entity.LatestComment;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.androidcore.engine.database.entity.ProfileCollection;
import com.renmetix.androidcore.engine.database.entity.Source;
import com.renmetix.androidcore.engine.database.models.BasicProfile;
import com.renmetix.androidcore.engine.feature.SearchEngine;
import com.renmetix.androidcore.engine.feature.SearchEngineFilter;
import com.renmetix.androidcore.engine.feature.SearchEngineFilterOption;
import com.renmetix.androidcore.engine.feature.SearchEngineResultsType;
import com.renmetix.androidcore.engine.inserts.ParcelableInsert;
import com.renmetix.androidcore.engine.timeline.ArticleDetail;

import java.util.ArrayList;
import java.util.Date;

/**
 * Parcelable creator shared by several classes; {@code type} selects which class is read or allocated.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int n) {
        this.type = n;
    }

    /** Writes the given request into the parcel field by field. */
    public static void writeToParcel(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        int start = com.bumptech.glide.d_2.U(parcel, 20293);
        com.bumptech.glide.d_2.Y(parcel, 1, 4);
        parcel.writeInt(getServiceRequest.i);
        com.bumptech.glide.d_2.Y(parcel, 2, 4);
        parcel.writeInt(getServiceRequest.j);
        com.bumptech.glide.d_2.Y(parcel, 3, 4);
        parcel.writeInt(getServiceRequest.k_2);
        com.bumptech.glide.d_2.S(parcel, getServiceRequest.l, 4);
        IBinder binder = getServiceRequest.m;
        if (binder != null) {
            int binderStart = com.bumptech.glide.d_2.U(parcel, 5);
            parcel.writeStrongBinder(binder);
            com.bumptech.glide.d_2.W(parcel, binderStart);
        }
        com.bumptech.glide.d_2.T(parcel, 6, getServiceRequest.n, flags);
        com.bumptech.glide.d_2.Q(parcel, 7, getServiceRequest.o);
        com.bumptech.glide.d_2.R(parcel, 8, getServiceRequest.p, flags);
        com.bumptech.glide.d_2.T(parcel, 10, getServiceRequest.q, flags);
        com.bumptech.glide.d_2.T(parcel, 11, getServiceRequest.r, flags);
        com.bumptech.glide.d_2.Y(parcel, 12, 4);
        parcel.writeInt(getServiceRequest.s ? 1 : 0);
        com.bumptech.glide.d_2.Y(parcel, 13, 4);
        parcel.writeInt(getServiceRequest.t);
        int secondFlag = getServiceRequest.u ? 1 : 0;
        com.bumptech.glide.d_2.Y(parcel, 14, 4);
        parcel.writeInt(secondFlag);
        com.bumptech.glide.d_2.S(parcel, getServiceRequest.v, 15);
        com.bumptech.glide.d_2.W(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            default: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String insertId = parcel.readString();
                ContextParcelable context = (ContextParcelable) parcel.readParcelable(ParcelableInsert.class.getClassLoader());
                return new ParcelableInsert(context, insertId);
            }
            case 28: {
                return new ObservableInt(parcel.readInt());
            }
            case 27: {
                boolean bl = parcel.readInt() == 1;
                return new ObservableBoolean(bl);
            }

            case 26: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SearchEngineFilterOption(parcel.readString(), parcel.readString());
            }

            case 25: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String key = parcel.readString();
                String title = parcel.readString();
                boolean bl = parcel.readInt() != 0;
                int n = parcel.readInt();
                ArrayList<SearchEngineFilterOption> arrayList = new ArrayList<SearchEngineFilterOption>(n);
                for (int i = 0; i != n; ++i) {
                    SearchEngineFilterOption searchEngineFilterOption = SearchEngineFilterOption.CREATOR.createFromParcel(parcel);
                    arrayList.add(searchEngineFilterOption);
                }
                return new SearchEngineFilter(key, title, bl, arrayList);
            }

            case 24: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String key = parcel.readString();
                String title = parcel.readString();
                SearchEngineResultsType searchEngineResultsType = SearchEngineResultsType.valueOf(parcel.readString());
                ArrayList<SearchEngineFilter> filters;
                if (parcel.readInt() == 0) {
                    filters = null;
                } else {
                    int count = parcel.readInt();
                    filters = new ArrayList<SearchEngineFilter>(count);
                    for (int i = 0; i != count; ++i) {
                        filters.add(SearchEngineFilter.CREATOR.createFromParcel(parcel));
                    }
                }
                return new SearchEngine(key, title, searchEngineResultsType, filters);
            }

            case 23: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new BasicProfile(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
            }

            case 22: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Source(
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
            }

            case 21: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ProfileCollection(
                        parcel.readLong(),
                        ProfileCollectionType.valueOf(parcel.readString()),
                        parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                        parcel.readString());
            }

            case 20: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Profile(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readString(),
                        parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            }

            case 19: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LatestComment(
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        (Date) parcel.readSerializable());
            }

            case 18: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Conversation(
                        parcel.readString(),
                        ConversationType.valueOf(parcel.readString()),
                        (Date) parcel.readSerializable(),
                        (Date) parcel.readSerializable(),
                        (Date) parcel.readSerializable(),
                        (Date) parcel.readSerializable(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0);
            }

            case 17: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Comment(
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                        (Date) parcel.readSerializable(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0);
            }

            case 16: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Channel(
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
            }

            case 15: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Article(
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString(),
                        (Date) parcel.readSerializable(),
                        (Date) parcel.readSerializable(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() != 0,
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() != 0,
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString());
            }

            case 14: {
                int end = ParcelHelper.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        ParcelHelper.skipUnknownField(parcel, header);
                        continue;
                    }
                    bundle = ParcelHelper.createBundle(parcel, header);
                }
                ParcelHelper.ensureAtEnd(parcel, end);
                return new RemoteMessage(bundle);
            }

            case 13: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Article article = Article.CREATOR.createFromParcel(parcel);
                Source source = Source.CREATOR.createFromParcel(parcel);
                ArrayList<String> list = parcel.createStringArrayList();
                Profile profile = (Profile) (parcel.readInt() == 0 ? null : Profile.CREATOR.createFromParcel(parcel));
                return new ArticleDetail(article, source, list, profile);
            }

            case 12: {
                int end = ParcelHelper.validateObjectHeader(parcel);
                Scope[] scopeArray = GetServiceRequest.w;
                Bundle extras = new Bundle();
                Feature[] clientFeatures = GetServiceRequest.x;
                Feature[] apiFeatures = clientFeatures;
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                boolean firstFlag = false;
                int requestType = 0;
                boolean secondFlag = false;
                String callingPackage = null;
                IBinder binder = null;
                Account account = null;
                String tag = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            version = ParcelHelper.readInt(parcel, header);
                            continue;
                        case '\u0002':
                            serviceId = ParcelHelper.readInt(parcel, header);
                            continue;
                        case '\u0003':
                            clientVersion = ParcelHelper.readInt(parcel, header);
                            continue;
                        case '\u0004':
                            callingPackage = ParcelHelper.createString(parcel, header);
                            continue;
                        case '\u0005': {
                            int size = ParcelHelper.readSize(parcel, header);
                            int position = parcel.dataPosition();
                            if (size == 0) {
                                binder = null;
                                continue;
                            }
                            binder = parcel.readStrongBinder();
                            parcel.setDataPosition(position + size);
                            continue;
                        }
                        case '\u0006':
                            scopeArray = (Scope[]) ParcelHelper.createTypedArray(parcel, header, Scope.CREATOR);
                            continue;
                        case '\u0007':
                            extras = ParcelHelper.createBundle(parcel, header);
                            continue;
                        case '\b':
                            account = (Account) ParcelHelper.createParcelable(parcel, header, Account.CREATOR);
                            continue;
                        case '\n':
                            clientFeatures = (Feature[]) ParcelHelper.createTypedArray(parcel, header, Feature.CREATOR);
                            continue;
                        case '\u000b':
                            apiFeatures = (Feature[]) ParcelHelper.createTypedArray(parcel, header, Feature.CREATOR);
                            continue;
                        case '\f':
                            firstFlag = ParcelHelper.readBoolean(parcel, header);
                            continue;
                        case '\r':
                            requestType = ParcelHelper.readInt(parcel, header);
                            continue;
                        case '\u000e':
                            secondFlag = ParcelHelper.readBoolean(parcel, header);
                            continue;
                        case '\u000f':
                            tag = ParcelHelper.createString(parcel, header);
                            continue;
                        default:
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelHelper.ensureAtEnd(parcel, end);
                return new GetServiceRequest(version, serviceId, clientVersion, callingPackage, binder, scopeArray, extras,
                        account, clientFeatures, apiFeatures, firstFlag, requestType, secondFlag, tag);
            }

            case 11: {
                int end = ParcelHelper.validateObjectHeader(parcel);
                RootTelemetryConfiguration rootConfiguration = null;
                int[] firstIds = null;
                int[] secondIds = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int limit = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            rootConfiguration = (RootTelemetryConfiguration) ParcelHelper.createParcelable(parcel, header,
                                    RootTelemetryConfiguration.CREATOR);
                            continue;
                        case '\u0002':
                            firstFlag = ParcelHelper.readBoolean(parcel, header);
                            continue;
                        case '\u0003':
                            secondFlag = ParcelHelper.readBoolean(parcel, header);
                            continue;
                        case '\u0004': {
                            int size = ParcelHelper.readSize(parcel, header);
                            int position = parcel.dataPosition();
                            if (size == 0) {
                                firstIds = null;
                                continue;
                            }
                            firstIds = parcel.createIntArray();
                            parcel.setDataPosition(position + size);
                            continue;
                        }
                        case '\u0005':
                            limit = ParcelHelper.readInt(parcel, header);
                            continue;
                        case '\u0006': {
                            int size = ParcelHelper.readSize(parcel, header);
                            int position = parcel.dataPosition();
                            if (size == 0) {
                                secondIds = null;
                                continue;
                            }
                            secondIds = parcel.createIntArray();
                            parcel.setDataPosition(position + size);
                            continue;
                        }
                        default:
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelHelper.ensureAtEnd(parcel, end);
                return new ConnectionTelemetryConfiguration(rootConfiguration, firstFlag, secondFlag, firstIds, limit, secondIds);
            }

            case 10: {
                int end = ParcelHelper.validateObjectHeader(parcel);
                Bundle bundle = null;
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
                int count = 0;
                Feature[] featureArray = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        bundle = ParcelHelper.createBundle(parcel, header);
                    } else if (field == '\u0002') {
                        featureArray = (Feature[]) ParcelHelper.createTypedArray(parcel, header, Feature.CREATOR);
                    } else if (field == '\u0003') {
                        count = ParcelHelper.readInt(parcel, header);
                    } else if (field == '\u0004') {
                        connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) ParcelHelper.createParcelable(parcel,
                                header, ConnectionTelemetryConfiguration.CREATOR);
                    } else {
                        ParcelHelper.skipUnknownField(parcel, header);
                    }
                }
                ParcelHelper.ensureAtEnd(parcel, end);
                zzk result = new zzk();
                result.i = bundle;
                result.j = featureArray;
                result.k = count;
                result.l = connectionTelemetryConfiguration;
                return result;
            }

            case 9: {
                int end = ParcelHelper.validateObjectHeader(parcel);
                int version = 0;
                int firstLimit = 0;
                int secondLimit = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        version = ParcelHelper.readInt(parcel, header);
                    } else if (field == '\u0002') {
                        firstFlag = ParcelHelper.readBoolean(parcel, header);
                    } else if (field == '\u0003') {
                        secondFlag = ParcelHelper.readBoolean(parcel, header);
                    } else if (field == '\u0004') {
                        firstLimit = ParcelHelper.readInt(parcel, header);
                    } else if (field == '\u0005') {
                        secondLimit = ParcelHelper.readInt(parcel, header);
                    } else {
                        ParcelHelper.skipUnknownField(parcel, header);
                    }
                }
                ParcelHelper.ensureAtEnd(parcel, end);
                return new RootTelemetryConfiguration(version, firstFlag, secondFlag, firstLimit, secondLimit);
            }

            case 8: {
                int end = ParcelHelper.validateObjectHeader(parcel);
                int methodKey = 0;
                int statusCode = 0;
                int resultCode = 0;
                int serviceId = 0;
                long startMillis = 0L;
                long endMillis = 0L;
                String moduleId = null;
                String entryPoint = null;
                int latency = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            methodKey = ParcelHelper.readInt(parcel, header);
                            continue;
                        case '\u0002':
                            statusCode = ParcelHelper.readInt(parcel, header);
                            continue;
                        case '\u0003':
                            resultCode = ParcelHelper.readInt(parcel, header);
                            continue;
                        case '\u0004':
                            ParcelHelper.ensureSize(parcel, header, 8);
                            startMillis = parcel.readLong();
                            continue;
                        case '\u0005':
                            ParcelHelper.ensureSize(parcel, header, 8);
                            endMillis = parcel.readLong();
                            continue;
                        case '\u0006':
                            moduleId = ParcelHelper.createString(parcel, header);
                            continue;
                        case '\u0007':
                            entryPoint = ParcelHelper.createString(parcel, header);
                            continue;
                        case '\b':
                            serviceId = ParcelHelper.readInt(parcel, header);
                            continue;
                        case '\t':
                            latency = ParcelHelper.readInt(parcel, header);
                            continue;
                        default:
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelHelper.ensureAtEnd(parcel, end);
                return new MethodInvocation(methodKey, statusCode, resultCode, startMillis, endMillis, moduleId, entryPoint,
                        serviceId, latency);
            }

            case 7: {
                int end = ParcelHelper.validateObjectHeader(parcel);
                int version = 0;
                ArrayList<MethodInvocation> list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        version = ParcelHelper.readInt(parcel, header);
                    } else if (field == '\u0002') {
                        int size = ParcelHelper.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        if (size == 0) {
                            // an empty field resets the list
                            list = null;
                            continue;
                        }
                        list = parcel.createTypedArrayList(MethodInvocation.CREATOR);
                        parcel.setDataPosition(position + size);
                    } else {
                        ParcelHelper.skipUnknownField(parcel, header);
                    }
                }
                ParcelHelper.ensureAtEnd(parcel, end);
                return new TelemetryData(version, list);
            }

            case 4: {
                int end = ParcelHelper.validateObjectHeader(parcel);
                int version = 0;
                int statusCode = 0;
                String message = null;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        statusCode = ParcelHelper.readInt(parcel, header);
                    } else if (field == '\u0002') {
                        message = ParcelHelper.createString(parcel, header);
                    } else if (field == '\u0003') {
                        pendingIntent = (PendingIntent) ParcelHelper.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field == '\u0004') {
                        connectionResult = (ConnectionResult) ParcelHelper.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (field == '\u03e8') {
                        version = ParcelHelper.readInt(parcel, header);
                    } else {
                        ParcelHelper.skipUnknownField(parcel, header);
                    }
                }
                ParcelHelper.ensureAtEnd(parcel, end);
                return new Status(version, statusCode, message, pendingIntent, connectionResult);
            }

            case 3: {
                int end = ParcelHelper.validateObjectHeader(parcel);
                int version = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        version = ParcelHelper.readInt(parcel, header);
                    } else if (field == '\u0002') {
                        scopeUri = ParcelHelper.createString(parcel, header);
                    } else {
                        ParcelHelper.skipUnknownField(parcel, header);
                    }
                }
                ParcelHelper.ensureAtEnd(parcel, end);
                return new Scope(version, scopeUri);
            }

            case 2: {
                int end = ParcelHelper.validateObjectHeader(parcel);
                String name = null;
                int oldVersion = 0;
                long version = -1L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        name = ParcelHelper.createString(parcel, header);
                    } else if (field == '\u0002') {
                        oldVersion = ParcelHelper.readInt(parcel, header);
                    } else if (field == '\u0003') {
                        ParcelHelper.ensureSize(parcel, header, 8);
                        version = parcel.readLong();
                    } else {
                        ParcelHelper.skipUnknownField(parcel, header);
                    }
                }
                ParcelHelper.ensureAtEnd(parcel, end);
                return new Feature(name, oldVersion, version);
            }

            case 1: {
                int end = ParcelHelper.validateObjectHeader(parcel);
                int version = 0;
                PendingIntent pendingIntent = null;
                String message = null;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        version = ParcelHelper.readInt(parcel, header);
                    } else if (field == '\u0002') {
                        statusCode = ParcelHelper.readInt(parcel, header);
                    } else if (field == '\u0003') {
                        pendingIntent = (PendingIntent) ParcelHelper.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field == '\u0004') {
                        message = ParcelHelper.createString(parcel, header);
                    } else {
                        ParcelHelper.skipUnknownField(parcel, header);
                    }
                }
                ParcelHelper.ensureAtEnd(parcel, end);
                return new ConnectionResult(version, statusCode, pendingIntent, message);
            }

            case 0: {
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                return new NavBackStackEntryState(parcel);
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        Object[] objectArray;
        switch (this.type) {
            default: {
                return new ParcelableInsert[n];
            }
            case 28: {
                return new ObservableInt[n];
            }
            case 27: {
                return new ObservableBoolean[n];
            }

            case 26: {
                return new SearchEngineFilterOption[n];
            }

            case 25: {
                return new SearchEngineFilter[n];
            }

            case 24: {
                return new SearchEngine[n];
            }

            case 23: {
                return new BasicProfile[n];
            }

            case 22: {
                return new Source[n];
            }

            case 21: {
                return new ProfileCollection[n];
            }

            case 20: {
                return new Profile[n];
            }

            case 19: {
                return new LatestComment[n];
            }

            case 18: {
                return new Conversation[n];
            }

            case 17: {
                return new Comment[n];
            }

            case 16: {
                return new Channel[n];
            }

            case 15: {
                return new Article[n];
            }

            case 14: {
                return new RemoteMessage[n];
            }

            case 13: {
                return new ArticleDetail[n];
            }

            case 12: {
                return new GetServiceRequest[n];
            }

            case 11: {
                return new ConnectionTelemetryConfiguration[n];
            }

            case 10: {
                return new zzk[n];
            }

            case 9: {
                return new RootTelemetryConfiguration[n];
            }

            case 8: {
                return new MethodInvocation[n];
            }

            case 7: {
                return new TelemetryData[n];
            }

            case 4: {
                return new Status[n];
            }

            case 3: {
                objectArray = new Scope[n];
                return objectArray;
            }

            case 2: {
                objectArray = new Feature[n];
                return objectArray;
            }

            case 1: {
                objectArray = new ConnectionResult[n];
                return objectArray;
            }

            case 0:
        }
        objectArray = new NavBackStackEntryState[n];
        return objectArray;
    }
}
