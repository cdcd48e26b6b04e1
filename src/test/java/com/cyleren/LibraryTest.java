/*
 * Exercises the task library against a real SQLite database under Robolectric. Before each test a
 * DataSource, holder and key-value store are made, and repository() builds a
 * ScheduledTaskRepository from them with an empty in-memory running list. The task helpers make
 * tasks with priority 3 and one SYNC job, by default periodic, waiting for triggers and started by
 * device boot. The tests cover the key-value store, storing and replacing tasks, state on a new
 * repository, running-task bookkeeping and the two trigger kinds.
 */
package com.cyleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The key-value store, the scheduled tasks and the triggers on the real SQLite DataSource. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    private DataSource dataSource;
    private DataSourceHolder holder;
    private DataKeyValueStore store;

    @Before
    public void openDatabase() {
        dataSource = new DataSource(RuntimeEnvironment.getApplication());
        holder = new DataSourceHolder(dataSource);
        store = new DataKeyValueStore(dataSource, KeyValueTable.INSTANCE);
    }

    private ScheduledTaskRepository repository() {
        return new ScheduledTaskRepository(dataSource, new TaskMapper(holder), new RunningTaskDatasource(),
                ScheduledTasksTable.INSTANCE, store);
    }

    private Task task(String id, String name, String state, ScheduleType type, List<Trigger> execute, List<Trigger> interrupt) {
        return new Task(id, name, 3, state, new Schedule(type), Arrays.asList(new Job("SYNC")), execute, interrupt, false);
    }

    private Task task(String id, String name) {
        return task(id, name, "WAITING_FOR_TRIGGERS", ScheduleType.PERIODIC,
                Collections.singletonList(new DeviceBootTrigger(holder)), Collections.emptyList());
    }

    @Test
    public void keyValueStoreKeepsStringsLongsAndConsent() {
        store.putString("a", "1");
        store.putString("a", "2");
        store.putLong(42L, "n");
        store.setGdprConsentGiven(true);

        assertEquals("2", store.getString("a", null));
        assertEquals(Long.valueOf(42L), store.getLong("n", 0L));
        // A missing key returns the caller's default rather than null: 7 here.
        assertEquals(Long.valueOf(7L), store.getLong("missing", 7L));
        assertTrue(store.isGdprConsentGiven());

        store.removeKey("a");
        assertEquals("d", store.getString("a", "d"));
        // The consent flag is kept under gdpr_consent_given as text that is not a number, so
        // reading it as a long throws.
        assertThrows(NumberFormatException.class, () -> store.getLong("gdpr_consent_given", 0L));
    }

    @Test
    public void storedTaskReadsBackWithItsTriggers() {
        ScheduledTaskRepository repository = repository();
        Task task = task("1", "sync");
        repository.storeTask(task);

        // The round trip compares equal because Trigger.equals compares only types, so the rebuilt
        // DeviceBootTrigger matches the stored one.
        assertEquals(task, repository.getTaskByName(task));
        assertTrue(repository.getTaskByName(task).getExecuteTriggers().contains(new DeviceBootTrigger(holder)));
        assertTrue(repository.isScheduledByName(task));
        assertEquals(3, repository.getTaskPriority(task));
        // A task that was never stored gets priority -1.
        assertEquals(-1, repository.getTaskPriority(task("2", "other")));
        // The last intensive run time reads 0 until it is set.
        assertEquals(0L, repository.getLastIntensiveTaskRunTime());
        repository.setLastIntensiveTaskRunTime(1234L);
        assertEquals(1234L, repository.getLastIntensiveTaskRunTime());
    }

    @Test
    public void storeAndReplaceKeepOneTaskPerName() {
        ScheduledTaskRepository repository = repository();
        repository.storeTask(task("1", "sync"));
        repository.replaceTask(task("2", "sync"));
        repository.storeTask(task("3", "upload", "WAITING_FOR_TRIGGERS", ScheduleType.EVENT_BASED,
                Collections.emptyList(), Collections.emptyList()));

        // Task 2 replaced task 1 under the same name "sync", so only ids 2 and 3 remain, in that
        // order.
        assertEquals(Arrays.asList("2", "3"), ids(repository.getAllTasks()));
        // Only the EVENT_BASED task is in the event-based list; the PERIODIC one falls in the
        // other list.
        assertEquals(Arrays.asList("3"), ids(repository.getEventBasedTasks()));
        assertEquals(Arrays.asList("2"), ids(repository.getNonEventBasedTasks()));
    }

    @Test
    public void newRepositoryPutsStartedTasksBackToWaiting() {
        repository().storeTask(task("1", "sync", "STARTED", ScheduleType.PERIODIC, Collections.emptyList(), Collections.emptyList()));

        // A second repository on the same database reads the task back as WAITING_FOR_TRIGGERS,
        // though it was stored as STARTED.
        assertEquals("WAITING_FOR_TRIGGERS", repository().getAllTasks().get(0).getState());
    }

    @Test
    public void runningTasksAreReplacedByIdAndMarkedOnlyWhenStored() {
        ScheduledTaskRepository repository = repository();
        Task first = task("1", "sync");
        repository.addOrUpdateRunningTask(first);
        // The same id with priority 9 replaces the first entry instead of adding a second, as the
        // size of 1 below confirms.
        repository.addOrUpdateRunningTask(first.copy("1", "sync", 9, "STARTED", first.getSchedule(), first.getJobs(),
                first.getExecuteTriggers(), first.getInterruptionTriggers(), false));
        // A task with a blank name is refused.
        assertThrows(IllegalArgumentException.class, () -> repository.addOrUpdateRunningTask(task("2", " ")));

        assertEquals(1, repository.getRunningTasks().size());
        assertEquals(9, repository.getRunningTasks().get(0).getPriority());
        assertTrue(repository.isTaskRunning(first));
        assertTrue(repository.removeRunningTask(first));
        // A second removal returns false because the task is no longer there.
        assertFalse(repository.removeRunningTask(first));

        // Before storing, the call returns the task without isRunning set and stores nothing, as
        // the null lookup below shows.
        assertFalse(repository.getTaskAndMarkRunning(first).isRunning());
        assertNull(repository.getTaskByName(first));
        repository.storeTask(first);
        // Once stored, the mark is returned and also persisted, and markTaskNotRescheduled clears
        // it again.
        assertTrue(repository.getTaskAndMarkRunning(first).isRunning());
        assertTrue(repository.getTaskByName(first).isRunning());
        repository.markTaskNotRescheduled(first);
        assertFalse(repository.getTaskByName(first).isRunning());
    }

    @Test
    public void countTasksWithTriggerCountsEachListAndBothSources() {
        ScheduledTaskRepository repository = repository();
        List<Trigger> boot = Collections.singletonList(new DeviceBootTrigger(holder));
        Task both = task("1", "sync", "WAITING_FOR_TRIGGERS", ScheduleType.PERIODIC, boot, boot);
        repository.storeTask(both);
        repository.storeTask(task("2", "event", "WAITING_FOR_TRIGGERS", ScheduleType.EVENT_BASED, boot, boot));
        repository.addOrUpdateRunningTask(both);

        assertEquals(4, repository.countTasksWithTrigger(new DeviceBootTrigger(holder)));
    }

    @Test
    public void triggersReportTheirTypes() {
        DeviceBootTrigger boot = new DeviceBootTrigger(holder);
        // The boot trigger reports itself met for a fresh task.
        assertTrue(boot.isMet(task("1", "sync")));
        assertEquals(TriggerType.DEVICE_BOOT, boot.getType());

        NetworkEventStabiliser stabiliser = new NetworkEventStabiliser();
        // The empty bodies make anonymous subclasses of the repository interface and the trigger
        // class; building the trigger sets it as the stabiliser's trigger, as assertSame checks.
        NetworkConnectionTrigger network = new NetworkConnectionTrigger(new NetworkStateRepository() {
        }, stabiliser) {
        };
        assertSame(network, stabiliser.getTrigger());
        assertEquals(NetworkTriggerType.NETWORK_CONNECTED_TRIGGER, network.getType());
        // One network trigger reports both the connected and the disconnected state, in that
        // order.
        assertEquals(Arrays.asList(TriggerType.NETWORK_CONNECTED, TriggerType.NETWORK_DISCONNECTED), network.getStates());
    }

    /**
     * Collects task ids in list order so a test can compare them with an expected list.
     */
    private static List<String> ids(List<Task> tasks) {
        String[] ids = new String[tasks.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = tasks.get(i).getId();
        return Arrays.asList(ids);
    }
}
