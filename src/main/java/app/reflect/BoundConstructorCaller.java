/*
 * Calls a constructor with a fixed receiver bound as its first argument, so callers pass only the
 * remaining arguments. kind chooses both the declared parameter types and how the final argument
 * array is built: kind 0 also appends a trailing null, and other kinds do not.
 */
package app.reflect;

import Bb.SpreadBuilder;

import app.parcel.ParcelHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class BoundConstructorCaller extends MemberCaller implements Invocable {
    public final int kind;
    public final Object receiver;

    public BoundConstructorCaller(Constructor constructor, Object obj, int i) {
        // Kind 1 declares every generic parameter type. Other kinds drop the first and last, and
        // with two or fewer parameters they declare none. Example: parameters (A, B, C) under kind
        // 0 leave just [B].
        super(constructor, constructor.getDeclaringClass(), null, i == 1 ? constructor.getGenericParameterTypes() : constructor.getGenericParameterTypes().length <= 2 ? new Type[0] : (Type[]) kotlin.collections.ArraysKt.copyOfRange(constructor.getGenericParameterTypes(), 1, constructor.getGenericParameterTypes().length - 1));
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        switch (this.kind) {
            case 0:
                ParcelHelper.checkArgs(this, args);
                Constructor constructor = (Constructor) this.member;
                SpreadBuilder tagger = new SpreadBuilder(3);
                tagger.add(this.receiver);
                tagger.addSpread(args);
                // For kind 0 with args [b], the constructor gets (receiver, b, null).
                tagger.add(null);
                ArrayList arrayList = tagger.list;
                return constructor.newInstance(arrayList.toArray(new Object[arrayList.size()]));
            default:
                ParcelHelper.checkArgs(this, args);
                Constructor constructor2 = (Constructor) this.member;
                SpreadBuilder tagger2 = new SpreadBuilder(2);
                tagger2.add(this.receiver);
                tagger2.addSpread(args);
                ArrayList arrayList2 = tagger2.list;
                return constructor2.newInstance(arrayList2.toArray(new Object[arrayList2.size()]));
        }
    }
}
