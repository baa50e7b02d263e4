/*
 * Implements a one-argument function whose behavior is fixed by the integer _switch chosen at
 * construction, with captured holding the single object each branch acts on. Each invoke call
 * casts captured and p0 to the types its branch expects, so a mismatched pair fails with a
 * ClassCastException only when invoked. No state is kept between calls: effects land on captured
 * or on objects it reaches. A selector with no branch makes invoke throw IllegalArgumentException.
 */
package app.lambda3

import Ec.C_2
import Ec.y_2
import J8.d0_2
import K2.h_2
import Sb.T_2
import Vb.B_2
import Vb.p_2
import Vb.w_2
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import cc.D_2
import cc.i_2
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.content.reporter.EditPostViewModel.ReporterLocalDraft
import com.renmetix.androidcore.engine.feature.SearchEngineFilter
import com.renmetix.androidcore.engine.plugin.PluginWebView
import comments.CommentsLoadBlock
import comments.CommentsViewModel
import databinding.InputBarBinding
import databinding.ListBinding
import databinding.PluginBinding
import drafts.DraftTracker
import app.work.m_2
import events.UiEvent
import fd.P_2
import host.HostFragment
import app.bits.s_2
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.UriHandler
import plugin.PluginClickJob
import plugin.PluginViewModel
import redirect.RedirectLiveDataBlock
import redirect.RedirectViewModel
import styling.StyledElement
import theme.ThemeKey
import toggle.EnabledState
import util.LiveDataUtils
import app.network.g0_2
import widgets.CheckableView

/**
 * Branches of library lambdas that the recovered SwitchLambda carried beside the app's own, moved
 * here unchanged with the constructor that only case 7 uses: kotlin-reflect type parameters,
 * methods, types, annotations and descriptors (0, 4, 5, 7, 11, 12, 18), kotlinx.serialization
 * descriptors and their builder (8, 13, 14), a task's completion (9), a handler default (20) and an
 * observer's synchronized update (25). They reach library internals under shrunk names (B_2, h_2,
 * cc, Fc, Pb, dd, m_2, fc, Sb, Ub, p6, i0, s_2) that the real libraries keep private; no project
 * file builds these kinds. Beside them, the app kinds that no project file builds either (the
 * plugin screen 1-3, comments 6, the input bar 16, an image URI 17, an
 * enabled state 27 and the check-box default, here as -1), over classes that no file holds, and
 * the kinds whose only builder nothing reaches (a redirect's live data 22, the host's event 28).
 * This file does not compile and stays out of the build (README).
 */
class SwitchLambdaLibraryParts(
	val captured: Any?,
	val _switch: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

	/**
	 * Stores descriptor as captured and fixes the selector at 7, the branch that reads captured as
	 * a nullable Pb.e_2.
	 */
	constructor(
		descriptor: Pb.e_2?,
		scope: dc.d_2?,
		type: C_2?,
		origin: dc.a_2?,
	) : this(descriptor, 7)

	/**
	 * Each branch is wrapped in run so that it yields a value for the when expression, and each
	 * selector value matches exactly one branch.
	 */
	override fun invoke(p0: Any?): Any? = when (_switch) {
		0 -> run {
			val typeParameter = p0 as B_2
			val resolver = captured as h_2
			// A type parameter missing from the map yields null. A present one yields a D_2 whose
			// index is resolver.b plus the stored position; for example, b = 2 and position 1 give
			// 3.
			val index = (resolver.e as LinkedHashMap<*, *>)[typeParameter] as Int?
			if (index != null) {
				val context = resolver.c as d0_2
				val child = d0_2(context.i as bc.a_2, resolver, context.k as nb.h_2)
				val owner = resolver.d as Pb.k
				D_2(U6.a_2.q(child, owner.e()), typeParameter, resolver.b + index, owner)
			} else {
				null
			}
		}
		4 -> run {
			// The trailing not() binds to the run block only. The result is true when the
			// predicate in captured.b accepts m and m is not an interface toString or hashCode
			// with no parameters, nor an interface equals taking one java.lang.Object.
			val m = p0 as w_2
			((captured as cc.a_2).b as (Any?) -> Any?)(m) as Boolean && run<Boolean> {
				if ((m.b() as Method).declaringClass.isInterface) {
					when (m.c().b()) {
						"toString" -> m.h().isEmpty()
						"hashCode" -> m.h().isEmpty()
						"equals" -> {
							// singleOrNull gives null for zero or several parameters, so an equals
							// with any other parameter count ends in false.
							val parameterType = ((CollectionsKt.singleOrNull(m.h()) as Vb.C_2?)?.a as? p_2)?.b
							if (parameterType is Vb.n_2) {
								parameterType.c().b().equals("java.lang.Object")
							} else false
						}
						else -> false
					}
				} else false
			}.not()
		}
		5 -> run {
			p0 as Fc.f_2
			val current = captured as i_2

			// The fourth argument is true exactly when current.q is non-null.
			cc.n_2(current.r, current, current.p, current.q != null, current.y)
		}
		7 -> run {
			p0 as Fc.f_2
			(captured as Pb.e_2?)?.let {
				// Only a non-null captured reaches uc.d_2.f, and the branch returns null either
				// way.
				uc.d_2.f(it)
			}
			null
		}
		8 -> run {
			// Formats entry index as "name: value" from the parallel f and g lists, so an index
			// outside either list throws.
			val index = (p0 as Number).toInt()
			val current = captured as dd.f_2
			"${current.f[index]}: ${current.g[index].b()}"
		}
		9 -> run {
			val t = p0 as Throwable?
			val current = captured as m_2
			// A null throwable requires i to be done already, otherwise IllegalArgumentException.
			// A cancellation calls cancel(true) on i, and any other failure is passed to k as its
			// cause when present, else as itself.
			if (t == null) {
				require(current.i.isDone)
			} else if (t is CancellationException) {
				current.i.cancel(true)
			} else {
				current.i.k(t.cause ?: t)
			}
			Unit
		}
		11 -> run {
			val p0 = p0 as fc.a_2
			val current = captured as fc.n_2
			val typeContext = Fc.e_2.j
			val type = p0.a
			// A type is skipped when current.e is set and Fc.g_2.g gives a dc.f_2. Skipped and
			// null types both yield null instead of an argument list.
			val skipped = current.e && type != null && Fc.g_2.g(type) is dc.f_2

			if (skipped || type == null) {
				null
			} else {
				// A null from D yields null. zip pairs parameters with type arguments by position
				// and stops at the shorter list; for example, 3 parameters and 2 arguments give 2
				// entries.
				typeContext.D(type)?.let { constructor ->
					val parameters = constructor.q()
					// This check runs only once a constructor is found, so a type that is not a
					// y_2 and has no constructor yields null instead of throwing.
					if (type !is y_2) {
						throw IllegalArgumentException(
							"ClassicTypeSystemContext couldn't handle: $type, ${type::class}"
						)
					}
					parameters.zip(type.A0()) { parameter, argument ->
						val qualifiers = p0.b
						// When K holds for an argument, the entry gets a null type and the outer
						// qualifiers unchanged. Otherwise the qualifiers are combined through q.b
						// with the argument type's e().
						if (Fc.g_2.K(argument)) {
							fc.a_2(null, qualifiers, parameter)
						} else {
							val argumentType = Fc.g_2.r(argument)
							fc.a_2(
								argumentType,
								(current.c.i as bc.a_2).q.b(qualifiers, argumentType.e()),
								parameter,
							)
						}
					}
				}
			}
		}
		12 -> run {
			val it = p0 as Pb.c_2
			// Indexes the B0 list by parameter.n and returns that element's type, so an n outside
			// the list throws.
			val parameter = captured as Sb.S

			(it.B0()[parameter.n] as T_2).type
		}
		13 -> run {
			val builder = p0 as dd.a_2
			// Replaces whatever b held with an empty list.
			builder.b = emptyList()
			Unit
		}
		14 -> run {
			// Like branch 8, but the value comes from j(index) instead of a second list.
			val index = (p0 as Number).toInt()
			val current = captured as P_2
			"${current.e[index]}: ${current.j(index).b()}"
		}
		18 -> run<gc.a_2> {
			val it = p0 as Ub.b_2
			val current = captured as p6.b_2

			val memberAnnotations = HashMap<Any?, Any?>()
			val propertyConstants = HashMap<Any?, Any?>()
			val annotationDefaults = HashMap<Any?, Any?>()
			// The visitor receives the first two maps, so whatever it records lands in them before
			// they are returned together.
			val memberVisitor = n3.d_2(current, memberAnnotations, propertyConstants)
			val klass = it.a

			klass.declaredMethods.forEach { method ->
				val functionName = nc.f_2.e(method.name)
				// The descriptor is "(" plus each parameter's Vb.c_2.b string in declaration
				// order, then ")" and the return type's string, so overloads differ only in the
				// parameter part.
				val methodDesc = buildString {
					append("(")
					method.parameterTypes.forEach {
						append(Vb.c_2.b(it))
					}
					append(")")
					append(Vb.c_2.b(method.returnType))
				}

				val functionVisitor = memberVisitor.o(functionName, methodDesc)
				method.declaredAnnotations.forEach { annotation ->
					val annotationClass = Y6.a_2.x(Y6.a_2.v(annotation))
					// Annotations on the method itself go through C with the visitor's j list. A
					// null result means the annotation's arguments are not walked.
					val argumentVisitor = ((functionVisitor.k as n3.d_2).j as p6.b_2).C(
						Vb.c_2.a(annotationClass),
						Ub.a_2(annotation),
						functionVisitor.j as ArrayList<*>,
					)
					if (argumentVisitor != null) {
						M5.n_2.H(argumentVisitor, annotation, annotationClass)
					}
				}
				method.parameterAnnotations.forEachIndexed { idx, parameterAnnotations ->
					parameterAnnotations.forEach { annotation ->
						val annotationClass = Y6.a_2.x(Y6.a_2.v(annotation))
						// Parameter annotations are keyed by the parameter's position in the
						// method.
						val argumentVisitor = functionVisitor.k(
							idx,
							Vb.c_2.a(annotationClass),
							Ub.a_2(annotation),
						)
						if (argumentVisitor != null) {
							M5.n_2.H(argumentVisitor, annotation, annotationClass)
						}
					}
				}
				// Closes this method's visit after all of its annotations, before the next method
				// starts.
				functionVisitor.j()
			}
			klass.declaredConstructors.forEach { constructor ->
				val name = nc.h_2.e
				val desc = buildString {
					append("(")
					constructor.parameterTypes.forEach { append(Vb.c_2.b(it)) }
					// Constructors return void, hence the fixed V after the parameters.
					append(")V")
				}

				val constructorVisitor = memberVisitor.o(name, desc)
				constructor.declaredAnnotations.forEach { annotation ->
					val annotationClass = Y6.a_2.x(Y6.a_2.v(annotation))
					val argumentVisitor = ((constructorVisitor.k as n3.d_2).j as p6.b_2).C(
						Vb.c_2.a(annotationClass),
						Ub.a_2(annotation),
						constructorVisitor.j as ArrayList<*>,
					)
					if (argumentVisitor != null) {
						M5.n_2.H(argumentVisitor, annotation, annotationClass)
					}
				}

				val parameterAnnotations = constructor.parameterAnnotations

				// An empty array skips the offset, which would otherwise equal the whole parameter
				// count.
				if (parameterAnnotations.isNotEmpty()) {
					// Annotations may cover only the trailing, source-visible parameters
					val firstVisibleParamIndex = constructor.parameterTypes.size - parameterAnnotations.size
					// For example, 3 parameter types and 2 annotation arrays give an offset of 1,
					// so annotation array 0 is reported for parameter 1.
					parameterAnnotations.forEachIndexed { idx, annotations ->
						annotations.forEach { annotation ->
							val annotationClass = Y6.a_2.x(Y6.a_2.v(annotation))

							val argumentVisitor = constructorVisitor.k(
								idx + firstVisibleParamIndex,
								Vb.c_2.a(annotationClass),
								Ub.a_2(annotation),
							)
							if (argumentVisitor != null) {
								M5.n_2.H(argumentVisitor, annotation, annotationClass)
							}
						}
					}
				}
				constructorVisitor.j()
			}
			klass.declaredFields.forEach { field ->
				val fieldName = nc.f_2.e(field.name)
				val desc = Vb.c_2.b(field.type)
				// The key joins the field name and its type descriptor with "#", so same-named
				// members with different types stay apart.
				val key = gc.n_2(fieldName.b() + "#" + desc)
				val anns = ArrayList<Any?>()

				field.declaredAnnotations.forEach { annotation ->
					val annotationClass = Y6.a_2.x(Y6.a_2.v(annotation))
					val argumentVisitor = (memberVisitor.j as p6.b_2).C(
						Vb.c_2.a(annotationClass),
						Ub.a_2(annotation),
						anns,
					)
					if (argumentVisitor != null) {
						M5.n_2.H(argumentVisitor, annotation, annotationClass)
					}
				}

				// Only fields with at least one collected annotation get an entry in the visitor's
				// k map.
				if (anns.isNotEmpty()) {
					@Suppress("UNCHECKED_CAST")
					(memberVisitor.k as HashMap<Any?, Any?>)[key] = anns
				}
			}
			gc.a_2(memberAnnotations, propertyConstants, annotationDefaults)
		}
		20 -> run {
			val f = captured as i0.g_2
			// When c is null, or its a returns null, the result defaults to true.
			f.c?.a(p0) ?: true
		}
		25 -> run {
			val observer = captured as s_2
			// The null checks, the lazy creation of reads and the final call all run under
			// observer.f's lock, as one step for callers holding that lock.
			synchronized(observer.f) {
				// A null h or b throws NullPointerException here, before any state changes.
				val current = observer.h!!

				val currentScope = current.b!!
				val token = current.d
				var reads = current.c

				// On first use, the reads holder is created, stored in c and registered with f.i
				// under the current scope, and later calls reuse it.
				if (reads == null) {
					reads = w.z_2().also {
						current.c = it
						current.f.i(currentScope, it)
					}
				}

				current.c(p0, token, currentScope, reads)
			}
			Unit
		}
		1 -> run {
			val p0 = p0 as PluginWebView
			val current = captured as PluginBinding
			// layoutParams is read after addView, which supplies the container's default
			// parameters when the view had none. -1 is MATCH_PARENT, so the web view fills the
			// container.
			current.container.addView(p0)

			p0.layoutParams = (p0.layoutParams as ViewGroup.LayoutParams).apply {
				this.width = -1
				this.height = -1
			}

			// Lets the web view take focus on touch, for example for text input.
			p0.isFocusableInTouchMode = true
			Unit
		}
		2 -> run {
			val p0 = p0 as Boolean
			// Does nothing when webView() yields no view.
			val current = captured as PluginFragment
			(current.viewModel.webView().d() as PluginWebView?)?.setRefresh(p0)
			Unit
		}
		3 -> run {
			p0 as View
			val current = captured as PluginViewModel
			// Loading is set to true before the job launches on the IO dispatcher, so observers
			// see it first.
			LiveDataUtils.update(current.loading, true)
			g0_2.j(current).launch(
				g0_2.j(current).coroutineContext.plus(Dispatchers.IO),
				block = PluginClickJob(current, null),
			)
			Unit
		}
		6 -> run {
			val comments = p0 as List<*>
			val current = captured as CommentsViewModel
			// The branch returns whatever g0_2.k gives for the comments load block.
			g0_2.k(null, CommentsLoadBlock(current, comments, null), 3)
		}
		16 -> run {
			val current = captured as InputBarBinding

			current.input.also {
				// Focus is cleared before the text, so the field is empty and unfocused
				// afterwards.
				it.clearFocus()
				it.text.clear()
			}

			Unit
		}
		17 -> run {
			val imageUri = p0 as Uri?
			val current = captured as UriHandler
			// A null URI is passed to handle unchanged.
			current.handle(imageUri)
			Unit
		}
		27 -> run {
			// A null value is passed to update as is.
			val enable = p0 as Boolean?
			LiveDataUtils.update((captured as EnabledState).enabled, enable)
			Unit
		}
		// Built only by SearchFiltersProvider's default case, which no caller selects:
		22 -> run {
			val redirectUrl = p0 as String?
			val current = captured as RedirectViewModel

			// Returns the result of g0_2.k, which runs the redirect block with the possibly null
			// URL on the IO dispatcher.
			g0_2.k(Dispatchers.IO, RedirectLiveDataBlock(redirectUrl, current, null), 2)
		}
		// The recovered class's default kind (any selector outside its kinds):
		-1 -> run {
			val checkboxClick = p0 as Boolean
			val current = captured as CheckableView
			// The Boolean argument becomes the new checked state directly.
			current.setChecked(checkboxClick)
			Unit
		}
		else -> throw IllegalArgumentException("Unknown kind $_switch")
	}
}
