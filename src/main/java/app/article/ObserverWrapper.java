/*
 * Adapts one of several lambda types to a LiveData Observer, using kind to pick the cast applied
 * to target before each call. onChanged forwards each value to the target. equals, hashCode and
 * getFunctionDelegate all defer to the target, so two wrappers around equal targets compare equal
 * and hash alike.
 */
package app.article;

import app.lambda.ObjectRef;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

import app.callbacks.BranchLambda;

import app.chat.ui.SwitchLambda;

import app.chat.ui2.CaptureDispatcher;

import app.lambdas.MultiCaseLambda;

import app.navbar.CallbackAdapter;

import androidx.lifecycle.Observer;

public final class ObserverWrapper implements Observer, FunctionAdapter {

  /**
   * kind must match the target's class: 0 ObjectRef, 1 SwitchLambda, 2 CaptureDispatcher, 3 and 4
   * BranchLambda, 5 and 6 MultiCaseLambda, and 7, 8 or any other value CallbackAdapter. A mismatch
   * throws ClassCastException at the first call, not at construction.
   */
  public final int kind;
  public final Lambda target;

  /**
   * The constructor checks nothing, so any kind is accepted with any Lambda.
   */
  public ObserverWrapper(Lambda target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object t) {
    switch (kind) {
    // The value reaches the target unchanged; a null from LiveData is passed on as null.
    case 0:((ObjectRef)target).invoke(t);break;
    case 1:((SwitchLambda)target).invoke(t);break;
    case 2:((CaptureDispatcher)target).invoke(t);break;
    // BranchLambda is called through m rather than invoke.
    case 3:((BranchLambda)target).m(t);break;
    case 4:((BranchLambda)target).m(t);break;
    case 5:((MultiCaseLambda)target).invoke(t);break;
    case 6:((MultiCaseLambda)target).invoke(t);break;
    case 7:((CallbackAdapter)target).invoke(t);break;
    case 8:((CallbackAdapter)target).invoke(t);break;
    default:((CallbackAdapter) target).invoke(t); break;}
  }

  @Override
  public final boolean equals(Object obj) {
    switch (kind) {
      // Equals any Observer that is also a FunctionAdapter whose getFunctionDelegate() equals this target, whatever its kind.
      case 0: return  obj instanceof Observer && obj instanceof FunctionAdapter && ((ObjectRef)target).equals(((FunctionAdapter)obj).getFunctionDelegate());
      case 1: return  obj instanceof Observer && obj instanceof FunctionAdapter && ((SwitchLambda)target).equals(((FunctionAdapter)obj).getFunctionDelegate());
      case 2: return  obj instanceof Observer && obj instanceof FunctionAdapter && ((CaptureDispatcher)target).equals(((FunctionAdapter)obj).getFunctionDelegate());
      case 3: return  obj instanceof Observer && obj instanceof FunctionAdapter && ((BranchLambda)target).equals(((FunctionAdapter)obj).getFunctionDelegate());
      case 4: return  obj instanceof Observer && obj instanceof FunctionAdapter && ((BranchLambda)target).equals(((FunctionAdapter)obj).getFunctionDelegate());
      case 5: return obj instanceof Observer && obj instanceof FunctionAdapter && ((MultiCaseLambda) target).equals(((FunctionAdapter) obj).getFunctionDelegate());
      case 6: return obj instanceof Observer && obj instanceof FunctionAdapter && ((MultiCaseLambda) target).equals(((FunctionAdapter) obj).getFunctionDelegate());
      case 7: return obj instanceof Observer && obj instanceof FunctionAdapter && ((CallbackAdapter) target).equals(((FunctionAdapter) obj).getFunctionDelegate());
      case 8: return obj instanceof Observer && obj instanceof FunctionAdapter && ((CallbackAdapter) target).equals(((FunctionAdapter) obj).getFunctionDelegate());
      default: return obj instanceof Observer && obj instanceof FunctionAdapter && ((CallbackAdapter) target).equals(((FunctionAdapter) obj).getFunctionDelegate());
    }
  }

  @Override
  public final int hashCode() {
    // Returning the target's hash keeps hashCode consistent with equals, so wrappers of equal
    // targets hash alike.
    switch (kind) {
      case 0:return ((ObjectRef)target).hashCode();
      case 1:return ((SwitchLambda)target).hashCode();
      case 2:return ((CaptureDispatcher)target).hashCode();
      case 3:return ((BranchLambda)target).hashCode();
      case 4:return ((BranchLambda)target).hashCode();
      case 5:return ((MultiCaseLambda)target).hashCode();
      case 6:return ((MultiCaseLambda)target).hashCode();
      case 7:return ((CallbackAdapter) target).hashCode();
      case 8:return ((CallbackAdapter) target).hashCode();
      default:return ((CallbackAdapter) target).hashCode();
    }
  }

  @Override
  public final kotlin.Function getFunctionDelegate() {
    // The casts only check the type. The delegate returned is the target itself, which is what
    // equals compares against.
    switch (kind) {
      case 0:return (ObjectRef)target;
      case 1:return (SwitchLambda)target;
      case 2:return (CaptureDispatcher)target;
      case 3:return (BranchLambda)target;
      case 4:return (BranchLambda)target;
      case 5:return (MultiCaseLambda)target;
      case 6:return (MultiCaseLambda)target;
      case 7:return (CallbackAdapter) target;
      case 8:return (CallbackAdapter) target;
      default:return (CallbackAdapter) target;
    }
  }
}
