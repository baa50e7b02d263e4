/*
 * Creates instances through a constructor whose parameter types the caller gives; kind decides how
 * the argument array reaches newInstance.
 */
package app.reflect;

import Bb.SpreadBuilder;

import app.parcel.ParcelHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

    public final class ConstructorCaller extends MemberCaller {
        public final int kind;

        public ConstructorCaller(Member member, Type type, Class cls, Type[] parameterTypes, int i) {
            super(member, type, cls, parameterTypes);
            this.kind = i;
        }

        @Override
        public final Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
            switch (this.kind) {
                case 0:
                    ParcelHelper.checkArgs(this, args);
                    Constructor constructor = (Constructor) this.member;
                    SpreadBuilder tagger = new SpreadBuilder(2);
                    tagger.addSpread(args);
                    // Kind 0 appends a trailing null after the caller's arguments, so args [x, 2]
                    // reach the constructor as (x, 2, null), one entry more than the caller
                    // supplied.
                    tagger.add(null);
                    ArrayList arrayList = tagger.list;
                    return constructor.newInstance(arrayList.toArray(new Object[arrayList.size()]));
                default:
                    // Every other kind passes a copy of args with no extra entries.
                    ParcelHelper.checkArgs(this, args);
                    return ((Constructor) this.member).newInstance(Arrays.copyOf(args, args.length));
            }
        }
    }
