/*
 * DeferredNativeComponent stands in for a NativeComponent held in an OptionalDeferred. Until the
 * deferred is set it reports no session and hands out the shared no-op listener. An openSession
 * call made in that time is held and replayed on the real component once the deferred is set, and
 * after that the queries go to the real component.
 */
package nativesession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.SessionData;
import provider.OptionalDeferred;

@RunWith(RobolectricTestRunner.class)
public class DeferredNativeComponentTest {
    /**
     * Records each openSession call as "id/generator/startedAt" and answers true to both session
     * queries, so the later assertTrue calls can only pass through delegation.
     */
    static final class RecordingComponent implements NativeComponent {
        final List<String> opened = new ArrayList<>();
        SessionData data;

        @Override
        public HideRotateListener getSessionListener(String sessionId) {
            return null;
        }

        @Override
        public boolean hasCurrentSession() {
            return true;
        }

        @Override
        public boolean hasSessionFor(String sessionId) {
            return true;
        }

        @Override
        public void openSession(String sessionId, String generator, long startedAt, SessionData sessionData) {
            opened.add(sessionId + "/" + generator + "/" + startedAt);
            data = sessionData;
        }
    }

    /** Until the component arrives it answers "no session"; an openSession made before is replayed once. */
    @Test
    public void replaysOpenSessionOnceComponentArrives() {
        OptionalDeferred<NativeComponent> deferred = new OptionalDeferred<>();
        DeferredNativeComponent component = new DeferredNativeComponent(deferred);
        assertFalse(component.hasCurrentSession());
        assertFalse(component.hasSessionFor("s1"));
        // Must be the shared static no-op instance, not a new listener made for each call.
        assertSame(DeferredNativeComponent.noOpSession, component.getSessionListener("s1"));

        SessionData data = new SessionData();
        component.openSession("s1", "gen", 42L, data);
        RecordingComponent real = new RecordingComponent();
        // The deferred takes a provider, and setting it replays the held call before the next line
        // runs.
        deferred.set(() -> real);

        // A single entry shows the held call was replayed exactly once, with its arguments
        // unchanged.
        assertEquals(List.of("s1/gen/42"), real.opened);
        // The same SessionData object reaches the real component, not a copy.
        assertSame(data, real.data);
        assertTrue(component.hasCurrentSession());
        assertTrue(component.hasSessionFor("s1"));
    }
}
