/*
 * Four untyped fields hold the state, and each group of methods casts them to its own types, so a
 * caller must fill the fields that a method reads before calling it, or the cast fails. a and b
 * post a message built from the primary state to the owner's handler g. c resends an intent at
 * most once. build checks and packs four values. parseBody walks a token stream, collecting nodes
 * until the stream ends or a stop tag appears. k through p hand their calls on.
 */
package app.channel2

import G.M_2
import android.content.Context
import android.content.Intent
import app.media3.U_2
import io.pebbletemplates.pebble.error.ParserException

/**
 * Members of library classes that the recovered ChannelSync carried beside the app's channel sync,
 * moved here unchanged: Play Core's split-install listener (a, b, c), Crashlytics' process-details
 * builder (build), Pebble's body parser (parseBody) and kotlin-reflect's annotation visitor (k to
 * p). They reach library internals under shrunk names (M5, U_2, M_2, Sa, Ya, gc, nc, J8) that the
 * real libraries keep private; no project file calls them. This file does not compile and stays
 * out of the build (README).
 */
class ChannelSyncLibraryParts : M5.k, gc.k {

  /**
   * The same field serves as the state for a and b, the process name for build, the tag-parser map
   * for parseBody and the delegate for l to p.
   */
  @JvmField
  var primary: Any? = null

  @JvmField
  var secondary: Any? = null

  @JvmField
  var tertiary: Any? = null

  @JvmField
  var quaternary: Any? = null
  override fun a() {
    val state = primary as M5.c_2
    val owner = quaternary as M5.t_2
    owner.g.post(M5.s_2(owner, state, 5, 0))
  }

  /**
   * Unlike a, which posts code 5 with a value of 0, this posts code 6 and carries the given value.
   */
  override fun b(i: Int) {
    val state = primary as M5.c_2
    val owner = quaternary as M5.t_2
    owner.g.post(M5.s_2(owner, state, 6, i))
  }

  /**
   * The extra marks the intent. The first call sets it and broadcasts the intent again. Any later
   * call with the marked intent reports the error instead of sending once more.
   */
  override fun c() {
    val intent = secondary as Intent
    if (!intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
      intent.putExtra("triggered_from_app_after_verification", true)
      (tertiary as Context).sendBroadcast(intent)
      return
    }
    (quaternary as M5.t_2).a.c("Splits copied and verified more than once.")
  }

  /**
   * It gathers every missing name before throwing, so a null pid and importance give "Missing
   * required properties: pid importance". The fields map to arguments as primary, tertiary,
   * quaternary, secondary.
   */
  fun build(): U_2 {
    var missing = if ((primary as String?) == null) " processName" else ""
    if ((tertiary as Int?) == null) {
      missing += " pid"
    }
    if ((quaternary as Int?) == null) {
      missing += " importance"
    }
    if ((secondary as Boolean?) == null) {
      missing += " defaultProcess"
    }
    if (missing.isNotEmpty()) {
      throw IllegalStateException("Missing required properties:" + missing)
    }
    return U_2(primary as String?, tertiary as Int?, quaternary as Int?, secondary as Boolean?)
  }


  /**
   * With a null stopCondition, only the end of the stream ends the body. The body records the line
   * of the last token it reads.
   */
  fun parseBody(stopCondition: E6.f_2?): Sa.e_2 {
    val nodes = ArrayList<Any?>()
    while (true) {
      val stream = tertiary as M_2
      // Token type 1 ends the stream
      if (z.h_2.b(((stream.k as ArrayList<*>)[stream.j] as Qa.e_2).b, 1)) {
        return Sa.e_2((tertiary as M_2).g().c, nodes)
      }
      when (z.h_2.e((tertiary as M_2).g().b)) {
        1 -> {
          val token = (tertiary as M_2).g()
          nodes.add(Sa.h_2(token.a, token.c))
          (tertiary as M_2).m()
        }
        2 -> {
          (tertiary as M_2).m()
          val token = (tertiary as M_2).g()
          val isName = z.h_2.b(7, token.b)
          val lineNumber = token.c
          if (!isName) {
            throw ParserException(null, "A block must start with a tag name.", lineNumber, (tertiary as M_2).l as String?)
          }
          if (stopCondition != null) {
            // The stop condition's kind picks the tag names that end the body. Kind 23 stops at
            // else or endfor, and 26 at elseif, else or endif. Any unlisted kind stops at
            // endparallel.
            val shouldStop = when (stopCondition.i) {
              19 -> token.b(arrayOf("endautoescape"), 7)
              20 -> token.b(arrayOf("endblock"), 7)
              21 -> token.b(arrayOf("endcache"), 7)
              22 -> token.b(arrayOf("endfilter"), 7)
              23 -> token.b(arrayOf("else", "endfor"), 7)
              24 -> token.b(arrayOf("endfor"), 7)
              25 -> token.b(arrayOf("endif"), 7)
              26 -> token.b(arrayOf("elseif", "else", "endif"), 7)
              27 -> token.b(arrayOf("endmacro"), 7)
              else -> token.b(arrayOf("endparallel"), 7)
            }
            if (shouldStop) {
              return Sa.e_2(lineNumber, nodes)
            }
          }
          // A tag name with no registered parser fails with its line number. A known tag's parser
          // builds the node and may call back into this parser.
          @Suppress("UNCHECKED_CAST")
          val tagParser = (primary as HashMap<Any?, Any?>)[token.a] as Ya.c_2?
            ?: throw ParserException(
              null,
              "Unexpected tag name \"" + token.a + "\"",
              lineNumber,
              (tertiary as M_2).l as String?
            )
          nodes.add(tagParser.b(token, this))
        }
        4 -> {
          // The node keeps the line of the token that opened the expression.
          val token = (tertiary as M_2).m()
          val expression = (secondary as Wa.a_2).b(0)
          nodes.add(Sa.h_2(expression, token.c))
          (tertiary as M_2).h(6, null)
        }
        else -> throw ParserException(
          null,
          "Parser ended in undefined state.",
          (tertiary as M_2).g().c,
          (tertiary as M_2).l as String?
        )
      }
    }
  }

  /**
   * single() throws unless quaternary holds exactly one element.
   */
  override fun k() {
    (secondary as J8.k).k()
    @Suppress("UNCHECKED_CAST")
    ((tertiary as K8.e_2).i as ArrayList<Any?>).add(sc.a_2((quaternary as ArrayList<*>).single() as Qb.b_2))
  }

  /**
   * l through p pass straight through to primary.
   */
  override fun l(target: nc.b_2, name: nc.f_2): gc.k? {
    return (primary as J8.k).l(target, name)
  }

  override fun m(name: nc.f_2, target: nc.b_2, entry: nc.f_2) {
    (primary as J8.k).m(name, target, entry)
  }

  override fun n(name: nc.f_2): gc.l_2? {
    return (primary as J8.k).n(name)
  }

  override fun o(name: nc.f_2, value: sc.f_2) {
    (primary as J8.k).o(name, value)
  }

  override fun p(name: nc.f_2, value: Any?) {
    (primary as J8.k).p(name, value)
  }
}
