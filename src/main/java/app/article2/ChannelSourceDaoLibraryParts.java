/*
 * Three behaviours share one object, chosen by the constructor that ran and recorded in kind, with
 * the four Object slots holding what that behaviour needs. scanArchive hands an archive's entries
 * to an installer. Kind 3 queues elements on a channel and starts one send coroutine when the
 * queue goes from empty to busy. Kind 7 turns per-element curve samples into a velocity vector
 * that it keeps across calls.
 */
package app.article2;

import app.actor.Element;
import app.actor.SendBlock;
import app.actor.SendLoop;
import app.callbacks.CompletionCallback;
import app.channels.Closed;
import app.channels.Failure;
import app.channels.SendChannel;
import app.checks.Intrinsics;
import app.component.AppUtils;
import app.config.ServiceConfig;
import app.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.coroutines.JobKey;
import app.curves.Curve;
import app.easing.Easing;
import app.easing.Factor;
import app.easing.Sample;
import app.listeners.RefreshListener;
import app.magazine2.UiEventLambdaLibraryParts;
import kotlinx.coroutines.channels.ClosedSendChannelException;

/*
 * Members of library classes that the recovered ChannelSourceDao carried beside the app's source
 * DAO and activity events, moved here unchanged: a native-library archive scan (scanArchive),
 * kotlinx.coroutines' actor send loop (kind 3) and Compose's velocity tracking (kind 7). They reach
 * library internals under shrunk names that the real libraries keep private; no project file
 * calls them. This file does not compile and stays out of the build (README).
 */
public final class ChannelSourceDaoLibraryParts implements app.nativelibs.NativeLibraryVisitor {

    /**
     * The slots mean different things per kind: for kind 3 primary is the scope, secondary the
     * send block, tertiary the channel and quaternary the counter; for kind 7 primary is the
     * ServiceConfig and tertiary the velocity vector.
     */
    public int kind;
    public java.lang.Object primary;
    public java.lang.Object secondary;
    public java.lang.Object tertiary;
    public java.lang.Object quaternary;

    /**
     * Passes the found-library set and a callback wrapping this object to the installer held in
     * quaternary, with primary as the target directory.
     */
    @Override
    public void scanArchive(java.util.zip.ZipFile archive, java.util.HashSet foundLibs) throws java.io.IOException {
        RefreshListener functionReference = new RefreshListener(this, 24);
        ((app.nativelibs.NativeLibraryInstaller) this.quaternary).extractEntries((app.nativelibs.NativeLibraryDir) this.primary, foundLibs, functionReference);
    }

    public ChannelSourceDaoLibraryParts(CoroutineScope scope, CompletionCallback completionCallback, SendBlock sendBlock) {
        this.kind = 3;
        this.primary = scope;
        this.secondary = sendBlock;
        this.tertiary = AppUtils.createChannel(Integer.MAX_VALUE, 0, 6);
        this.quaternary = new java.util.concurrent.atomic.AtomicInteger(0);
        // The completion handler is registered only when the scope's context has a Job; without
        // one, nothing reacts to the scope ending.
        Job job = (Job) scope.getCoroutineContext().get(JobKey.INSTANCE);
        if (job != null) {
            job.invokeOnCompletion(new UiEventLambdaLibraryParts(completionCallback, 20, this));
        }
    }

    public ChannelSourceDaoLibraryParts(ServiceConfig serviceConfig) {
        this.kind = 7;
        this.primary = serviceConfig;
    }

    /**
     * A closed channel rethrows its close cause, or a ClosedSendChannelException when it closed
     * normally. Any other failed offer ends in IllegalStateException.
     */
    public void sendElement(Element element) {
        try {
            Object result = ((SendChannel) this.tertiary).trySend(element);
            boolean closed = result instanceof Closed;
            Throwable cause = null;
            if (closed) {
                Closed closedResult = result instanceof Closed ? ((Closed) result) : null;
                if (closedResult != null) {
                    cause = closedResult.cause;
                }
                if (cause == null) {
                    cause = new ClosedSendChannelException("Channel was closed normally");
                }
                throw cause;
            }
            if (result instanceof Failure) {
                throw new IllegalStateException("Check failed.".toString());
            }
            // Only the send that finds the counter at 0 launches a SendLoop. For example, three
            // quick sends see 0, 1 and 2, so only the first one starts a loop.
            if (((java.util.concurrent.atomic.AtomicInteger) this.quaternary).getAndIncrement() == 0) {
                SendLoop sendLoop = new SendLoop(this, null);
                BuildersKt.launch((CoroutineScope) this.primary, null, sendLoop, 3);
            }
        } catch (Throwable thrown) {
            // The caught throwable is passed on unchanged, even when it is a checked exception.
            throw rethrow(thrown);
        }
    }

    public app.mutation.VelocityVector updateVelocity(long elapsedMillis, app.mutation.VelocityVector targetVector, app.mutation.VelocityVector inputVector) {
        // The first call copies targetVector, and later calls write into that same copy. Its size
        // therefore comes from the first target.
        if (((app.mutation.VelocityVector) this.tertiary) == null) {
            this.tertiary = targetVector.copy();
        }
        java.lang.Object velocity = this.tertiary;
        if (velocity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        } else {
            int size = ((app.mutation.VelocityVector) velocity).getSize();
            int index = 0;
            while (index < size) {
                app.mutation.VelocityVector current = (app.mutation.VelocityVector) this.tertiary;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
                    throw null;
                } else {
                    float inputElement = inputVector.get(index);
                    ServiceConfig config = (ServiceConfig) this.primary;
                    // elapsedMillis is divided by 1,000,000 before it is set against the sample's
                    // period. For example, 500,000,000 gives 500, and with a period of 1000 the
                    // fraction is 0.5. A period of 0 or less forces the fraction to 1.
                    long elapsed = elapsedMillis / 1000000L;
                    Sample sample = ((Curve) config.curve).sample(inputElement);
                    long duration = sample.period;
                    float fraction;
                    if (duration > 0L) {
                        fraction = ((float) elapsed) / duration;
                    } else {
                        fraction = 1f;
                    }
                    Factor factor = Easing.ease(fraction);
                    // The element's velocity is signum(offset) × eased scale × weight, divided by
                    // the period and multiplied by 1000. For example, offset −3, scale 0.5, weight
                    // 2 and period 1000 give −1.0.
                    current.set(index, ((Math.signum(sample.offset)) * factor.scale * sample.weight) / ((float) sample.period) * 1000f);
                    index++;
                }
            }
            app.mutation.VelocityVector result = (app.mutation.VelocityVector) this.tertiary;
            if (result == null) {
                Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
                throw null;
            } else {
                return result;
            }
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
