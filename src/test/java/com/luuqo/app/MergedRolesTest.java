/*
 * Checks classes that serve several roles by expected values: the array and map helpers,
 * NotificationPlugin as a stored topic queue, a component container and an event scheduler, and
 * DispatchRunnable's provider, set, completer and view kinds. Each case builds the class directly
 * and asserts on the result, so no activity is started.
 */
package com.luuqo.app;

import static org.junit.Assert.*;

import kotlin.Pair;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyException;
import com.google.firebase.components.Qualified;
import com.google.firebase.components.RestrictedPublisher;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import android.content.SharedPreferences;
import app.collections.*;
import app.notification.*;
import app.tasks.*;
import cct.CctBackend;
import completer.Completer;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import persistence.EventStore;
import scheduling.EventScheduler;
import transport.*;
import backends.BackendRegistry;
import scheduling.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class MergedRolesTest {
    @Test
    public void arrays() {
        int[] d = new int[4];
        // Source elements 2 to 4 go into d from index 1, which leaves d[0] at 0.
        ArraysKt.copyIntoIntArray(1, 2, new int[] {0, 1, 2, 3, 4}, d, 5);
        assertArrayEquals(new int[] {0, 2, 3, 4}, d);
        Object[] o = {"a", "b", "c"}, to = new Object[3], all = new Object[3], part = new Object[3];
        // o[0..2) is copied into to from index 1.
        ArraysKt.copyIntoArray(o, to, 1, 0, 2);
        assertArrayEquals(new Object[] {null, "a", "b"}, to);
        // With these arguments all three elements land from index 0. With 1, 2, 0 below, only o[1]
        // lands at index 0.
        ArraysKt.copyIntoArrayFrom(o, all, 9, 9, 12);
        assertArrayEquals(o, all);
        ArraysKt.copyIntoArrayFrom(o, part, 1, 2, 0);
        assertArrayEquals(new Object[] {"b", null, null}, part);
        assertArrayEquals(new Object[] {"b", "c"}, ArraysKt.copyOfRangeArray(o, 1, 3));
        assertThrows(NoSuchElementException.class, () -> ArraysKt.first(new Object[0]));
        byte[] b = {1, -2};
        // The bytes are bracketed and passed through the transform. With 32 the result reads as if
        // no transform were given, and with 38 the brackets go too.
        assertEquals("[x1;x-2]", ArraysKt.joinBytes(b, ";", v -> "x" + v, 0));
        assertEquals("[1,-2]", ArraysKt.joinBytes(b, ",", v -> "x", 32));
        assertEquals("1,-2", ArraysKt.joinBytes(b, ",", null, 38));
        assertTrue(ArraysKt.asList(new Object[0]).isEmpty());
        assertEquals(List.of("a"), ArraysKt.asList(new Object[] {"a"}));
        Object[] two = {"a", "b"};
        // asList is expected to copy: the later change to two does not show in l, while
        // VarargsKt.listOf below does show it.
        List l = ArraysKt.asList(two);
        two[0] = "z";
        assertEquals(List.of("a", "b"), l);
    }

    @Test
    public void mapsVarargsIndexedValue() {
        // -1 is returned as is, 2 gives 3, 3 gives 5, and 1 << 30 is capped at Integer.MAX_VALUE.
        assertArrayEquals(new int[] {-1, 3, 5, Integer.MAX_VALUE},
                new int[] {MapsKt.mapCapacity(-1), MapsKt.mapCapacity(2), MapsKt.mapCapacity(3), MapsKt.mapCapacity(1 << 30)});
        // A repeated key takes the later value but keeps its first position.
        assertEquals("{k=3, j=0}", MapsKt.mapOf(new Pair("k", 1), new Pair("j", 0), new Pair("k", 3)).toString());
        Map one = MapsKt.mapFromPairs(new ArrayList<>(List.of(new Pair("a", 1))));
        assertEquals(Map.of("a", 1), one);
        assertThrows(UnsupportedOperationException.class, () -> one.put("b", 2));
        assertTrue(VarargsKt.listOf().isEmpty());
        Object[] arr = {"a", "b"};
        List l = VarargsKt.listOf(arr);
        arr[0] = "z";
        assertEquals(List.of("z", "b"), l);
        assertEquals(new IndexedValue(1, null), new IndexedValue(1, null));
        assertNotEquals(new IndexedValue(1, "a"), new IndexedValue(2, "a"));
        assertNotEquals(new IndexedValue(1, "a"), new IndexedValue(1, "b"));
    }

    @Test
    public void notificationPluginRoles() {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("q", 0);
        // "a,b," gives the queue [a, b], while "a" alone gives an empty queue.
        p.edit().putString("topic_operation_queue", "a,b,").commit();
        assertEquals(List.of("a", "b"), new ArrayList<>((ArrayDeque) NotificationPlugin.fromPreferences(p, null).mainHandler));
        p.edit().putString("topic_operation_queue", "a").commit();
        assertTrue(((ArrayDeque) NotificationPlugin.fromPreferences(p, null).mainHandler).isEmpty());

        // The proxy answers "c" to every get and null to any other method.
        ComponentContainer box = (ComponentContainer) Proxy.newProxyInstance(ComponentContainer.class.getClassLoader(),
                new Class[] {ComponentContainer.class}, (x, m, a) -> m.getName().equals("get") ? "c" : null);
        NotificationPlugin g = new NotificationPlugin(new Component(Set.of(new Dependency(Qualified.unqualified(String.class), 0, 0),
                new Dependency(Qualified.unqualified(Long.class), 2, 1)), Set.of(Object.class)), box);
        // The declared String dependency is served. An undeclared Integer throws, and Long gives a
        // null set provider and a throwing getProvider.
        assertEquals("c", g.get(String.class));
        assertThrows(DependencyException.class, () -> g.get(Integer.class));
        assertTrue(g.get(Publisher.class) instanceof RestrictedPublisher);
        assertNull(g.setOfProvider(Qualified.unqualified(Long.class)));
        assertThrows(DependencyException.class, () -> g.getProvider(Qualified.unqualified(Long.class)));

        BackendRegistry reg = new BackendRegistry();
        reg.register("cct", new CctBackend());
        EventStore store = new EventStore();
        List<Object> asked = new ArrayList<>();
        // The direct executor keeps the run on the test thread, and the work scheduler records
        // each context it is asked for.
        EventScheduler s = (EventScheduler) new NotificationPlugin(() -> (Executor) Runnable::run, () -> reg,
                () -> (WorkScheduler) (c, n) -> asked.add(c), () -> store, () -> store).get();
        EventContext cct = new EventContext("cct"), none = new EventContext("none");
        TransportEvent e = new TransportEvent("e", null, Map.of());
        new TaskRunnable(s, cct, err -> {}, e).run();
        new TaskRunnable(s, none, err -> {}, e).run();
        // Only the event for a registered backend is stored, with "sdk-int" metadata, and it
        // schedules work once.
        assertEquals("35", store.loadAll(cct).get(0).metadata.get("sdk-int"));
        assertTrue(store.loadAll(none).isEmpty());
        assertEquals(List.of(cct), asked);
    }

    @Test
    public void libraryCallbacks() throws Exception {
        List<Provider> told = new ArrayList<>();
        OptionalProvider op = new OptionalProvider(told::add, null);
        assertNull(op.get());
        Provider real = () -> "real";
        // Kind 5 fills the empty provider and tells the listener. A second fill throws.
        new DispatchRunnable(op, 5, real).run();
        assertEquals("real", op.get());
        assertEquals(List.of(real), told);
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(op, 5, (Provider) () -> "x").run());

        LazySet ls = new LazySet(List.of());
        new DispatchRunnable(ls, 6, (Provider) () -> "early").run();
        assertEquals(Set.of("early"), ls.get());
        new DispatchRunnable(ls, 6, (Provider) () -> "late").run();
        assertEquals(Set.of("early", "late"), ls.get());

        Completer ok = new Completer(), bad = new Completer();
        // A null result is stored as NULL_VALUE, and a thrown exception becomes the cause of get's
        // ExecutionException.
        new DispatchRunnable((Callable) () -> null, 8, ok).run();
        assertSame(resolvable.ResolvableSupport.NULL_VALUE, ok.future.value);
        Exception boom = new Exception();
        new DispatchRunnable((Callable) () -> { throw boom; }, 8, bad).run();
        assertSame(boom, assertThrows(ExecutionException.class, bad.future::get).getCause());

        android.widget.FrameLayout box = new android.widget.FrameLayout(RuntimeEnvironment.getApplication());
        android.view.View leaving = new android.view.View(box.getContext());
        box.addView(leaving);
        box.startViewTransition(leaving);
        box.removeView(leaving);
        // Kind 10 on the box and its leaving view leaves the view with no parent.
        new DispatchRunnable(box, 10, leaving).run();
        assertNull(leaving.getParent());

        List<Runnable> q = new ArrayList<>();
        runnables.SerialExecutor se = new runnables.SerialExecutor(q::add);
        se.execute(() -> { throw new IllegalStateException(); });
        se.execute(() -> {});
        // The task's exception reaches the caller, yet the next task is still handed on, so q
        // holds two.
        assertThrows(IllegalStateException.class, () -> q.get(0).run());
        assertEquals(2, q.size());

        ExecutorService ex = Executors.newSingleThreadExecutor();
        Completer rc = new Completer();
        ((Future) new ResultCallable(new executors.DelegatingExecutor(ex), (Callable) Thread::currentThread, rc, 1).call()).get(5, TimeUnit.SECONDS);
        assertNotSame(Thread.currentThread(), rc.future.get(5, TimeUnit.SECONDS));
        ex.shutdown();
    }
}
