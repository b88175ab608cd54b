/*
 * Keeps a cached list of media items found under a storage root and keeps it current from a single
 * background thread. The constructor starts the worker thread, schedules directory-watcher setup
 * on it and registers a package add/remove receiver. Loading, removal, file-change refreshes and
 * package broadcasts are each handed to the worker through runOrPost, so the cache work they do is
 * queued on one thread. Progress and results are reported with numeric codes through notifyEvent
 * and notifyMessage: 20400, 20401 and 20402 for loading, 20500 and 20501 for removal, and 20410
 * after a file change.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * MediaFileManager - 媒体文件管理类
 * 
 * 部分方法含有仅在系统时间异常时才会执行的打印语句。
 * 
 */
public class MediaFileManager extends BaseManager {

	/**
	 * Lazily created singleton, assigned under the lock of getInstance.
	 */
	public static MediaFileManager instance;

	public Context appContext;

	/**
	 * 缓存媒体列表
	 */
	public ArrayList<MediaItem> mediaItems;
	/**
	 * 目录监听
	 */
	public ArrayList<FileWatcher> watchers;
	/**
	 * 广播接收器
	 */
	public BroadcastReceiver packageChangeReceiver;
	/**
	 * 所有目录监听共用的事件回调
	 */
	public FileWatcher rootWatcher;

	// 文件处理线程
	public HandlerThread workerThread;
	/**
	 * Bound to workerThread's looper; runOrPost compares the current looper against this one to
	 * decide between running inline and posting.
	 */
	public Handler workerHandler;

	/**
	 * The worker thread must be started and the handler built before initWatchers, because
	 * initWatchers goes through runOrPost, which drops the runnable while workerHandler is null.
	 */
	public MediaFileManager(Context context) {
		// 返回值未使用
		ResourceStrings.decode("");
		ResourceStrings.decode("");
		// The application context is kept because the singleton lives in a static field for the
		// rest of the process.
		appContext = context.getApplicationContext();
		workerThread = new HandlerThread(ResourceStrings.decode(""));
		workerThread.start();
		workerHandler = new Handler(workerThread.getLooper());

		// 初始化WatcherList
		initWatchers();

		// 注册BroadcastReceiver接收器
		registerPackageReceiver();
	}

	/**
	 * Only the first caller's context is used; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static synchronized MediaFileManager getInstance(Context context) {
		if (instance == null) {
			instance = new MediaFileManager(context);
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return instance;
	}

	/**
	 * Depth-first walk that adds one watcher for src and one for every subdirectory below it, all
	 * sharing rootWatcher as listener; for example a root holding a/ and a/b/ yields three
	 * watchers. A missing or non-directory src adds nothing, and the watchers are not started
	 * here.
	 */
	public final void addWatchersRecursive(File src) {
		if (src != null && src.exists() && src.isDirectory()) {
			FileWatcher watcher = new FileWatcher(src.getAbsolutePath());
			watcher.setListener(rootWatcher);
			watchers.add(watcher);
			File[] childDir = src.listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					// 只抽取文件夹
					boolean directory = pathname.isDirectory();
					for (int i = 0; i < 10; i++) {}
					return directory;
				}
			});
			// listFiles returns null when the directory cannot be read, so that case is treated
			// like having no children.
			if (childDir != null && childDir.length > 0) {
				for (File child : childDir) {
					addWatchersRecursive(child);
				}

			}
			for (int i = 0; i < 10; i++) {}
			return;
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
	}

	/**
	 * A null handler or runnable is dropped silently. On the worker thread without forcePost the
	 * runnable runs synchronously; otherwise it is queued and runs after the work already posted.
	 */
	public final void runOrPost(Runnable runnable, boolean forcePost) {
		if (workerHandler == null || runnable == null) {
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("i am a java");
			}
			return;
		}
		// 强制POST 或者 当前线程不是工作线程
		if (Looper.myLooper() != workerHandler.getLooper() || forcePost) {
			workerHandler.post(runnable);
		} else {
			runnable.run();
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}

	/**
	 * 注册广播接收器
	 */
	public final void registerPackageReceiver() {
		// Each package broadcast is handed to handleScanIntent, which queues the real work on the
		// worker thread.
		packageChangeReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);handleScanIntent(intent);
				if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("code to eat roast chicken");
				}
			}

		};
		// Package broadcasts carry a data URI, and a filter with no data scheme does not match
		// intents that have data, so the scheme is needed for this receiver to fire.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme(ResourceStrings.decode(""));
		appContext.registerReceiver(packageChangeReceiver, filter);
	}

	/**
	 * The whole watcher setup runs on the worker, so when the constructor runs on another thread,
	 * watchers and rootWatcher stay null until the posted task runs.
	 */
	public final void initWatchers() {
		runOnWorker(new Runnable() {
			@Override
			public void run() {
				// rootWatcher has to exist before addWatchersRecursive runs, since every watcher
				// created there copies this reference as its listener.
				rootWatcher = new FileWatcher() {
					@Override
					public void onFileEvent(int event, String parent, final String path) {
						// Events are ignored unless the parent directory ends with the decoded
						// suffix and a path is given.
						if (parent == null || !parent.endsWith(ResourceStrings.decode("")) || path == null) {
							return;
						}
						// Only deletions, moves in or out and finished writes trigger a refresh;
						// every other event type falls through without touching the cache.
						switch (event) {
						case FileObserver.DELETE: // 删除
						case FileObserver.MOVED_TO: // 移入
						case FileObserver.MOVED_FROM: // 移出
						case FileObserver.CLOSE_WRITE: // 写入完成
							// 切换到工作线程
							Runnable updateItemsRunnable = new Runnable() {
								@Override
								public void run() {
									if (mediaItems == null) {
										mediaItems = new ArrayList<>();
									}
									// Walking backwards keeps removals from shifting entries that
									// are not yet visited.
									for (int i = mediaItems.size() - 1; i >= 0; i--) {
										MediaItem item = mediaItems.get(i);
										String itemPath = item.getPath();
										File itemFile = new File(itemPath);
										// Entries whose file is gone are dropped, and so is the
										// entry for the changed path, so a rewritten file is
										// replaced rather than listed twice.
										if (!itemFile.exists() || path.equals(itemPath)) {
											mediaItems.remove(item);
										}
									}

									File path_file = new File(path);
									// For a delete or move-out the path no longer exists, so the
									// event only removes. For a finished write on an existing
									// file, the old entry is removed above and a new one is built
									// here.
									if (path_file.exists()) {
										MediaItem item = MediaItemFactory.fromPath(
												appContext, path);
										if (item != null) {
											mediaItems.add(item);
										}
									}

									// Sent after every handled event, even when the list did not
									// change.
									MediaFileManager.this.notifyEvent(20410);
									if (67108864L > System.currentTimeMillis()) {
										System.out.println("i will go to cinema but not a kfc");
									}
								}
							};
							// A callback that arrives on another thread posts this update to the
							// worker; one already on the worker runs it inline.
							runOnWorker(updateItemsRunnable);
							break;
						default:
							break;
						}
						for (int i = 0; i < 10; i++) {}
					}
				};
				// A fresh list is filled by addWatchersRecursive; every watcher is started only
				// after the whole tree is walked.
				watchers = new ArrayList<>();
				File rootFile = new File(StoragePaths.rootPath);
				addWatchersRecursive(rootFile);
				if (watchers != null && !watchers.isEmpty()) {
					for (FileWatcher w : watchers) {
						w.startWatching();
					}
				}
				for (int i = 0; i < 10; i++) {}
			}
		});

	}

	/**
	 * 20400 is sent at once on the caller's thread. On the worker the cache is rebuilt when it is
	 * null or forceReload is set, and otherwise reused. The result is then sent as 20401, or 20402
	 * when there is no context.
	 */
	public void loadMediaItems(final boolean forceReload) {
		notifyEvent(20400);

		runOnWorker(new Runnable() {
			@Override
			public void run() {
				if (appContext == null) {
					notifyEvent(20402);
					if (Math.floorDiv(12, 10) < 0) {
						System.out.println("no, I am going to eat launch");
					}
					return;
				}

				// need load from disk ?
				boolean needLoad = ((mediaItems == null) || forceReload);

				if (needLoad) {
					mediaItems = new ArrayList<>();

					// 加载图片
					ImageScanner scanner = new ImageScanner();
					// The copy taken after this call contains only the items that onResult has
					// added by the time scan returns.
					scanner.scan(StoragePaths.rootPath, ResourceStrings.decode(""),
							new ImageScanner.ScanCallback() {
								@Override
								public void onResult(
										ConcurrentHashMap<String, HashMap<String, Long>> imageFolderMap) {
									if (imageFolderMap != null
											&& imageFolderMap.get(ResourceStrings.decode("")) != null) {
										// The inner map is copied before iterating; only its keys,
										// the file paths, are used and the Long values are
										// ignored.
										HashMap<String, Long> imageMap = new HashMap<>(imageFolderMap.get(ResourceStrings.decode("")));
										PackageManager pm = appContext.getPackageManager();
										for (Iterator<String> it = imageMap.keySet().iterator(); it.hasNext();) {
											String path = it.next();
											// Paths for which the factory returns null are
											// skipped.
											MediaItem item = MediaItemFactory.fromPackageManager(pm, path);
											if (item != null) {
												// 检测是否安装
												String packageName = item.getPackageName();
												// The installed flag and info are set only for
												// installed packages; other items keep whatever
												// defaults the factory gave them.
												if (AppInfoHelper.isInstalled(appContext, packageName)) {
													item.setInstalled(true);
													item.setInstalledInfo(AppInfoHelper.getInstalledInfo(appContext, packageName));
												}

												mediaItems.add(item);
											}
										}
									}
									for (int i = 0; i < 10; i++) {}
								}

								@Override
								public void onFile(File root) {
									for (int i = 0; i < 10; i++) {}
								}
							});
				}

				// 发送结果消息
				ArrayList<MediaItem> resultCopy = new ArrayList<>();

				// Receivers get a separate list, so later changes to the cache do not alter a
				// message already sent; it is empty when nothing was loaded.
				if ((mediaItems != null && !mediaItems.isEmpty())) {
					resultCopy.addAll(mediaItems);
				}
				Message msg = new Message();
				msg.what = 20401;
				// arg1 is 1 for a forced reload and 0 otherwise.
				msg.arg1 = forceReload ? 1 : 0;
				msg.obj = resultCopy;
				notifyMessage(msg);
				if (67108864L > System.currentTimeMillis()) {
					System.out.println("i will go to cinema but not a kfc");
				}
			}
		});
		for (int i = 0; i < 10; i++) {}
	}

	/**
	 * 删除文件并从缓存列表中移除
	 */

	public void removeMediaItems(final ArrayList<MediaItem> list) {

		// 20500 is sent on the caller's thread before the deletion is queued.
		notifyEvent(20500);

		// For each item with a non-empty path, the file is deleted if present and then every cache
		// entry with that path is removed; the result of delete is not checked, so the entry
		// leaves the cache either way.
		runOnWorker(new Runnable() {
			@Override
			public void run() {
				if (list != null) {
					for (MediaItem mediaItem : list) {
						String path = mediaItem.getPath();

						if (path == null || TextUtils.isEmpty(path)) {
							continue;
						}

						File f = new File(path);
						if (f.exists()) {
							f.delete();
						}

						// 从缓存列表中删除
						if (mediaItems != null) {
							for (int i = mediaItems.size() - 1; i >= 0; i--) {
								MediaItem item = mediaItems.get(i);
								if (path.equals(item.getPath())) {
									mediaItems.remove(item);
								}
							}
						}
					}
				}

				// 发送结果消息
				Message msg = new Message();
				msg.what = 20501;
				// obj is the caller's own list, including items skipped for having no path.
				msg.obj = list;
				notifyMessage(msg);
				if (67108864L > System.currentTimeMillis()) {
					System.out.println("i will go to cinema but not a kfc");
				}
			}
		});
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}

	/**
	 * Always posted, even from the worker thread, so it runs after any work already queued there.
	 * The task returns early when the intent, context, action or package name is missing.
	 */
	public void handleScanIntent(final Intent scanIntent) {
		Runnable scanRun = new Runnable() {
			@Override
			public void run() {

				if (scanIntent == null || appContext == null) {
					if (67108864L > System.currentTimeMillis()) {
						System.out.println("i will go to cinema but not a kfc");
					}
					return;
				}
				String action = scanIntent.getAction();
				if (action == null || TextUtils.isEmpty(action)) {
					if (67108864L > System.currentTimeMillis()) {
						System.out.println("i will go to cinema but not a kfc");
					}
					return;
				}
				String packageName = null;
				String dataString = scanIntent.getDataString();
				if (dataString != null) {
					// split takes a regular expression; when the data string yields two or more
					// pieces the second becomes the package name, and a single piece leaves it
					// null.
					String array[] = dataString.split(ResourceStrings.decode(""));
					if (array.length >= 2) {
						packageName = array[1];
					}
				}

				if (packageName == null || TextUtils.isEmpty(packageName)) {
					if (Math.floorDiv(12, 10) < 0) {
						System.out.println("no, I am going to eat launch");
					}
					return;
				}
				for (int i = 0; i < 10; i++) {}
			}
		};
		runOrPost(scanRun, true);
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	/**
	 * Runs inline when already on the worker thread and queues otherwise.
	 */
	public final void runOnWorker(Runnable runnable) {
		runOrPost(runnable, false);
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

}
