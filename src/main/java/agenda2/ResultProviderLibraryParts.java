/*
 * Acts as a zero-argument function whose result depends on the kind fixed at construction, and
 * reads its one stored value as a different type for each kind. Each call to invoke recomputes its
 * result from that value and keeps nothing between calls. The only state it changes lives outside
 * the object, in the counter of the kind 5 callable. Kind 2 is the main work: it gathers the
 * callable members of every supertype, groups them by name, and passes each group to
 * OverridingUtil, which collects the members it generates.
 */
package agenda2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import types.KotlinType;
import types.TypeWrapper;
import types.WrappedType;

import app.ui.DpUtils;

import descriptors.CallableMemberDescriptor;
import descriptors.ConstructorDescriptor;

import classes.ClassNode;
import classes.DeclarationDescriptor;

import names.NameKey;

import resolve.OverridingUtil;

import scopes.ClassDescriptor;
import scopes.ClassLikeDescriptor;
import scopes.ResultCollector;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.collections.DefaultValues;

import compaction.ListCompaction;

import paging.QueryCallable;

import app.articledetail.ArticleDetailChromeClient;
import app.articleinfo.ArticleInfoRepository;
import app.comments5.CommentRepository;
import kotlinx.coroutines.CoroutineScope;
import app.main.AppComponent;
import mutations.MutationHelpers;

import androidx.compose.runtime.MutableIntState;

import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/**
 * Kinds of a library class that the recovered ResultProvider carried beside the app's own lazy
 * suppliers, moved here unchanged: kotlin-reflect's member scope of a class with its generated
 * overrides (2), its class-like descriptors (3) and type rewrapping (4), under invented packages
 * (types, descriptors, classes, names, resolve, scopes) that copy kotlin-reflect's private
 * internals; a Compose counter step over a paging callable (5) and a mutation context (7) that
 * only app/mutation builds. No project file builds these kinds. This file does not compile and
 * stays out of the build (README).
 */
public final class ResultProviderLibraryParts extends LambdaBase implements Function0 {
    /**
     * Selects the branch in invoke. Only 2, 3, 4, 5 and 7 are handled, and any other value fails
     * only when invoke runs, not at construction.
     */
    public final int kind;
    /**
     * Cast to the type that the kind expects, so a value that doesn't match its kind fails with
     * ClassCastException at invoke, not here.
     */
    public final Object value;

    public ResultProviderLibraryParts(Object obj, int i) {
        super(0);
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                ClassDescriptor classDescriptor = (ClassDescriptor) this.value;
                List declaredMembers = classDescriptor.getDeclaredMembers();
                // Receives every member that generateOverrides produces, through the
                // ResultCollector built for each group; the capacity of 3 is only a starting size.
                ArrayList arrayList = new ArrayList(3);
                ClassNode classNode = classDescriptor.containingClass;
                Collection<KotlinType> supertypes = classNode.getTypeConstructor().getSupertypes();
                // Fails at once, naming the expression, if the type constructor returns null
                // supertypes.
                Intrinsics.checkNotNullExpressionValue(supertypes, "containingClass.typeConstructor.supertypes");
                Iterable iterable = (Iterable) supertypes;
                ArrayList arrayList2 = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Adds the contents of each supertype's member scope, as DpUtils.flatten
                    // returns them, in supertype order, so members with the same name from
                    // different supertypes end up in one list.
                    CollectionsKt.addAll(arrayList2, (Iterable) DpUtils.flatten(((KotlinType) it.next()).getMemberScope(), null, 3));
                }
                ArrayList arrayList3 = new ArrayList();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    // Keeps only callable members; any other descriptor in the flattened scopes
                    // takes no part in override generation.
                    if (next instanceof CallableMemberDescriptor) {
                        arrayList3.add(next);
                    }
                }
                // Groups the inherited callables by name. LinkedHashMap keeps first-seen order, so
                // the groups, and the overrides generated from them, follow supertype order.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    Object next2 = it3.next();
                    Object obj = ((CallableMemberDescriptor) next2).getName();
                    Object obj2 = linkedHashMap.get(obj);
                    if (obj2 == null) {
                        obj2 = new ArrayList();
                        linkedHashMap.put(obj, obj2);
                    }
                    ((List) obj2).add(next2);
                }
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    NameKey nameKey = (NameKey) entry.getKey();
                    Iterable<CallableMemberDescriptor> iterable2 = (List) entry.getValue();
                    // Splits each name group by whether a member is a constructor, so constructors
                    // and other callables reach generateOverrides separately.
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    Iterator it4 = iterable2.iterator();
                    while (it4.hasNext()) {
                        Object next3 = it4.next();
                        Object valueOf = Boolean.valueOf(((CallableMemberDescriptor) next3) instanceof ConstructorDescriptor);
                        Object obj4 = linkedHashMap2.get(valueOf);
                        if (obj4 == null) {
                            obj4 = new ArrayList();
                            linkedHashMap2.put(valueOf, obj4);
                        }
                        ((List) obj4).add(next3);
                    }
                    Iterator it5 = linkedHashMap2.entrySet().iterator();
                    while (it5.hasNext()) {
                        Map.Entry entry2 = (Map.Entry) it5.next();
                        boolean booleanValue = ((Boolean) entry2.getKey()).booleanValue();
                        List list = (List) entry2.getValue();
                        OverridingUtil overridingUtil = OverridingUtil.DEFAULT;
                        Collection fromCurrent;
                        // Only the constructor group is checked against the class's own declared
                        // members of the same name; for other callables the current side is an
                        // empty list.
                        if (booleanValue) {
                            ArrayList sameName = new ArrayList();
                            fromCurrent = sameName;
                            Iterator it6 = declaredMembers.iterator();
                            while (it6.hasNext()) {
                                Object member = it6.next();
                                if (Intrinsics.areEqual(((DeclarationDescriptor) (ConstructorDescriptor) member).getName(), nameKey)) {
                                    sameName.add(member);
                                }
                            }
                        } else {
                            fromCurrent = DefaultValues.emptyList;
                        }
                        // Passes the name, the inherited members of one group, the current-side
                        // candidates and the class node; the collector adds each generated member
                        // to arrayList.
                        overridingUtil.generateOverrides(nameKey, list, fromCurrent, classNode, new ResultCollector(arrayList, classDescriptor));
                    }
                }
                // The result lists the declared members first, followed by ListCompaction.compact
                // applied to the collected generated members.
                return CollectionUtils.plus(declaredMembers, ListCompaction.compact(arrayList));
            case 3:
                ClassLikeDescriptor classLikeDescriptor = (ClassLikeDescriptor) this.value;
                // Hands the class-like descriptor the flattened contents of its containing class
                // and returns whatever descriptors it makes from them.
                return classLikeDescriptor.getDescriptors(DpUtils.flatten(classLikeDescriptor.containingClass, null, 3));
            case 4:
                WrappedType unwrapped = ((TypeWrapper) this.value).getUnwrapped();
                // The call is made only for its null check: it throws NullPointerException if the
                // unwrapped type is null, before a wrapper is built.
                unwrapped.getClass();
                return new TypeWrapper(unwrapped);
            case 5:
                QueryCallable queryCallable = (QueryCallable) this.value;
                int i = queryCallable.expected;
                MutableIntState parcelableSnapshotMutableIntState = queryCallable.counter;
                // Bumps the counter only while it still equals expected. With expected 3 and
                // counter 3 it becomes 4, and later calls see 4 and leave it alone, so it rises at
                // most once per expected value.
                if (i == parcelableSnapshotMutableIntState.getIntValue()) {
                    parcelableSnapshotMutableIntState.setIntValue(parcelableSnapshotMutableIntState.getIntValue() + 1);
                }
                return Unit.INSTANCE;
            case 7:
                // Builds a mutation from the coroutine context of the scope that the stored value
                // holds.
                return MutationHelpers.createMutation(((CoroutineScope) this.value).getCoroutineContext());
            default:
                // Any kind without a case ends here; kind 6, for example, gives "Unknown kind 6".
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
