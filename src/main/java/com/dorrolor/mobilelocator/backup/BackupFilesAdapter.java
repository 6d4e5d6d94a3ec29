/*
 * Shows the backup export files in BackupActivity.DIR as a flat list, newest first, and trims old
 * exports on request. reload lists the matching files, sorts them by the number at the end of
 * their names and passes each to add, which fills the parallel dates vector and filesByDate map.
 * getCount and getView read only those two, not ArrayAdapter's own list. Each row reads the start
 * of its file to show an item count and a time. Calling add with update true may delete surplus
 * files from disk and then rebuilds everything from the directory.
 */
package com.dorrolor.mobilelocator.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorrolor.mobilelocator.R;
import com.dorrolor.mobilelocator.backup.parser.SimpleParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class BackupFilesAdapter extends ArrayAdapter<File> {
	private SharedPreferences prefs;
	private Context context;
	private Resources resources;
	private LayoutInflater inflater;
	/**
	 * Keys in display order, each built from a file's parsed name timestamp; two files with the
	 * same timestamp share one map entry, the later winning, while dates holds that key twice.
	 */
	private Vector<Date> dates;
	private Map<Date, File> filesByDate;
	private DateFormat dateFormat = DateFormat.getDateInstance();
	private DateFormat timeFormat = DateFormat.getTimeInstance();

	public BackupFilesAdapter(Context context, SharedPreferences prefs) {
		super(context, 0);
		this.context = context;
		this.prefs = prefs;
		resources = context.getResources();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		reload(false);
	}

	@Override
	public int getCount() {
		// Sized from dates because the overridden add methods never pass files to ArrayAdapter's
		// internal list.
		return dates == null ? 0 : dates.size();
	}

	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if (view == null) {
			view = inflater.inflate(R.layout.backup_expandable_list_row, null);
			viewHolder = new ViewHolder();
			viewHolder.headerView = (TextView) view
					.findViewById(R.id.lblListHeader);

			viewHolder.titleView = (TextView) view.findViewById(R.id.text1);
			viewHolder.subtitleView = (TextView) view.findViewById(R.id.text2);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		Date timestamp = dates.get(position);
		File file = filesByDate.get(timestamp);
		// lastModified stays as the shown time only if neither the date attribute nor the file
		// name yields a number.
		long timestampLong = file.lastModified();
		int count = -1;
		String filename = file.toString();
		viewHolder.subtitleView.setText(filename);

		try {
			InputStreamReader isr = new InputStreamReader(new FileInputStream(
					file));
			// Only the first 100 characters are read, in one call that may return fewer; the count
			// and date attributes must fall inside that prefix, and unread slots stay as zero
			// chars.
			char[] cbuf = new char[100];
			isr.read(cbuf);
			isr.close();

			String firstChars = new String(cbuf);
			int pos = firstChars.indexOf("count=\"");

			// pos > 0 also rejects a match at index 0. The value runs from 7 characters past the
			// match to the next quote, so count="12" gives 12; a bad value throws, is swallowed,
			// and leaves count at -1.
			if (pos > 0) {
				String countString = firstChars.substring(pos + 7, firstChars
						.indexOf('"', pos + 8));
				count = Integer.parseInt(countString);

				viewHolder.subtitleView.setText(new StringBuilder(resources
						.getQuantityString(R.plurals.listentry_items, count,
								count)).append(' ').append(filename));
			}

			pos = firstChars.indexOf("date=\"");
			if (pos > 0) {
				String timestampParsed = firstChars.substring(pos + 6,
						firstChars.indexOf('"', pos + 7));
				timestampLong = Long.parseLong(timestampParsed);
			} else {
				// Without a date attribute, the digits between the last '_' and the last ".xml" of
				// the path are used.
				timestampLong = Long.parseLong(filename.substring(filename.lastIndexOf('_') + 1,
						filename.lastIndexOf(".xml")));
			}
		} catch (Exception e) {
		} finally {
			// Runs even after a swallowed exception, so the holder always gets the parsed count or
			// -1.
			viewHolder.setCount(count);
		}

		viewHolder.titleView.setText(new StringBuilder(context.getString(SimpleParser.getTranslatedParserName(filename))).append(" - ").append(timeFormat.format(new Date(timestampLong))));
		return view;
	}

	public void reset() {
		reload(true);
	}

	private void reload(boolean notify) {
		if (dates == null) {
			dates = new Vector<Date>();
		} else {
			dates.clear();
		}

		if (filesByDate == null) {
			filesByDate = new HashMap<Date, File>();
		} else {
			filesByDate.clear();
		}

		File[] files = BackupActivity.DIR.listFiles(new ExportFileFilter());
		if (files != null && files.length > 0) {
			// Newest first by name timestamp; names that fail to parse count as 0 and sort last.
			Arrays.sort(files, new Comparator() {
				public int compare(Object o1, Object o2) {
					return compareByTimeDesc((File) o1, (File) o2);
				}

				public int compareByTimeDesc(File file1, File file2) {
					long time1 = parseTimestamp(file1);
					long time2 = parseTimestamp(file2);
					return (time1 < time2 ? 1 : (time1 > time2 ? -1 : 0));
				}
			});

			for (File file : files) {
				// update false skips trimming and reset, which matters because add with update
				// true itself ends in reset and so in reload.
				add(file, false);
			}
		}
		if (notify) {
			notifyDataSetChanged();
		}
	}

	public File getChild(int groupPosition) {
		return filesByDate.get(dates.get(groupPosition));
	}

	/**
	 * Fills a two-line row as getView does, but stores the parsed count, or -1, as the view's tag.
	 */
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(
					android.R.layout.simple_expandable_list_item_2, null);
		}

		// text2
		File file = getChild(childPosition);
		long timestampLong = file.lastModified();
		int count = -1;
		String filename = file.toString();
		TextView text2 = (TextView) view.findViewById(android.R.id.text2);
		text2.setText(filename);

		try {
			InputStreamReader isr = new InputStreamReader(new FileInputStream(
					file));
			char[] cbuf = new char[100];
			isr.read(cbuf);
			isr.close();

			String firstChars = new String(cbuf);
			int pos = firstChars.indexOf("count=\"");

			if (pos > 0) {
				String countString = firstChars.substring(pos + 7, firstChars
						.indexOf('"', pos + 8));
				count = Integer.parseInt(countString);

				text2.setText(new StringBuilder(resources.getQuantityString(
						R.plurals.listentry_items, count, count)).append(' ')
						.append(filename));
			}

			pos = firstChars.indexOf("date=\"");
			if (pos > 0) {
				String timestampParsed = firstChars.substring(pos + 6,
						firstChars.indexOf('"', pos + 7));
				timestampLong = Long.parseLong(timestampParsed);
			} else {
				timestampLong = Long.parseLong(filename.substring(filename.lastIndexOf('_') + 1,
						filename.lastIndexOf(".xml")));
			}
		} catch (Exception e) {
		} finally {
			view.setTag(count);
		}

		// text1
		((TextView) view.findViewById(android.R.id.text1))
				.setText(new StringBuilder(timeFormat.format(new Date(
						timestampLong))).append(" - ").append(
						context.getString(SimpleParser.getTranslatedParserName(filename))));
		return view;
	}

	public int getChildrenCount(int groupPosition) {
		return dates.size();
	}

	public Date getGroup(int groupPosition) {
		return dates.get(groupPosition);
	}

	public int getGroupCount() {
		return filesByDate.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View view,
			ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.backup_expandable_list_row, null);
		}

		if (isExpanded) {
			((TextView) view.findViewById(R.id.lblListHeader))
					.setText(dateFormat.format(getGroup(groupPosition)));
		} else {
			((TextView) view.findViewById(R.id.lblListHeader))
					.setText(new StringBuilder(dateFormat
							.format(getGroup(groupPosition))).append(" (")
							.append(getChildrenCount(groupPosition)).append(')'));
		}
		return view;
	}

	public void add(File file, boolean update) {
		long timestamp = parseTimestamp(file);
		Date timestampKey = new Date(timestamp);

		dates.add(timestampKey);
		filesByDate.put(timestampKey, file);

		if (update) {
			// Stored as a string, so a non-numeric value makes parseInt throw out of add; zero or
			// less turns trimming off.
			int cycles = Integer.parseInt(prefs.getString("cyclecount", "0"));
			if (cycles > 0) {
				int parserId = SimpleParser.getTranslatedParserName(file
						.toString());

				// Oldest first, so the newest entry sits last and is the one the loop below never
				// examines.
				Collections.sort(dates, new Comparator<Date>() {
					public int compare(Date object1, Date object2) {
						return compareDates(object1, object2);
					}

					public int compareDates(Date date1, Date date2) {
						return date1.compareTo(date2);
					}
				});

				// Walking from newest to oldest, each same-parser file decrements cycles, and the
				// match that takes it below 1 and every later match are deleted from disk and from
				// both structures. With cyclecount 3 and five same-parser files at indexes 0 to 4,
				// indexes 3 and 2 bring cycles to 1, then indexes 1 and 0 are deleted, leaving
				// three.
				for (int i = dates.size() - 2; i > -1; i--) {
					int tempId = SimpleParser.getTranslatedParserName(filesByDate.get(dates.get(i)).toString());
					if (parserId == tempId) {
						if (--cycles < 1) {
							filesByDate.get(dates.get(i)).delete();
							filesByDate.remove(dates.get(i));
							dates.remove(i);
						}
					}
				}
			}
			// Reloads from the directory, restoring the newest-first order that the sort above
			// changed, and notifies observers.
			reset();
		}
	}

	@Override
	public void add(File file) {
		add(file, true);
	}

	@Override
	public void remove(File file) {
		remove(file, true);
	}

	/**
	 * The key comes from the name alone; Vector.remove(Object) drops the first equal Date, and an
	 * unknown file changes nothing.
	 */
	public void remove(File file, boolean update) {
		long timestamp = parseTimestamp(file);
		Date timestampKey = new Date(timestamp);
		filesByDate.remove(timestampKey);
		dates.remove(timestampKey);

		if (update) {
			notifyDataSetChanged();
		}
	}

	public void remove(Vector<File> files) {
		for (File file : files) {
			remove(file, false);
		}
		notifyDataSetChanged();
	}

	/**
	 * Takes the digits between the last '_' and the first ".xml", so x_export_12345.xml gives
	 * 12345; any failure returns 0.
	 */
	private static long parseTimestamp(File file) {
		long timestamp;
		try {
			String filename = file.toString();
			timestamp = Long.parseLong(filename.substring(filename
					.lastIndexOf('_') + 1, filename.indexOf(".xml")));
		} catch (Exception e) {
			timestamp = 0l;
		}
		return timestamp;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private static final class ExportFileFilter implements FilenameFilter {
		public boolean accept(File dir, String name) {
			boolean accept = false;
			// Accepts names ending in ".xml" that contain "_export_" after at least one leading
			// character.
			if (name.endsWith(".xml") && name.indexOf("_export_") > 0) {
				accept = true;
			}
			return accept;
		}
	}
	
	/**
	 * Keeps a row's TextViews in its tag so recycled rows skip lookups; count is the parsed item
	 * count or -1.
	 */
	public class ViewHolder {
		TextView headerView;
		TextView titleView;
		TextView subtitleView;
		int count;

		public void setCount(int count) {
			this.count = count;
		}
	}
}
