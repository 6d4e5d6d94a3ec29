/*
 * Groups backup export files by local calendar day for an ExpandableListView, one group per day
 * with its files as children, both oldest first. reload lists matching files in
 * BackupActivity.DIR, sorts them by the number in their names and hands each to add, which turns
 * that number into a day key and appends the file to that day's Vector. Child rows read the start
 * of their file for an item count and a time. add with update true also deletes same-parser
 * exports beyond the "cyclecount" preference, across days.
 */
package com.dorrolor.mobilelocator.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorrolor.mobilelocator.R;
import com.dorrolor.mobilelocator.backup.parser.SimpleParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

public class BackupFilesListAdapter extends BaseExpandableListAdapter {
	private SharedPreferences prefs;
	private Context context;
	private Resources resources;
	private LayoutInflater inflater;
	/**
	 * Day keys in the order days were first added; add and remove change dates and filesByDate
	 * together, so getGroupCount can use the map's size.
	 */
	private Vector<Date> dates;
	private Map<Date, Vector<File>> filesByDate;
	private DateFormat dateFormat = DateFormat.getDateInstance();
	private DateFormat timeFormat = DateFormat.getTimeInstance();

	public BackupFilesListAdapter(Context context, SharedPreferences prefs) {
		this.context = context;
		this.prefs = prefs;
		resources = context.getResources();
		// Group keys are the local date stored as UTC midnight, so headers are formatted in UTC.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		reload(false);
	}

	public void reset() {
		reload(true);
	}

	private void reload(boolean update) {
		if (dates == null) {
			dates = new Vector<Date>();
		} else {
			dates.clear();
		}

		if (filesByDate == null) {
			filesByDate = new HashMap<Date, Vector<File>>();
		} else {
			filesByDate.clear();
		}

		File[] files = BackupActivity.DIR.listFiles(new ExportFileFilter());
		if (files != null && files.length > 0) {
			// Oldest first, so add appends days in ascending order and each day's children ascend
			// too; unparsable names count as 0 and come first.
			Arrays.sort(files, new Comparator() {
				public int compare(Object o1, Object o2) {
					return compareByTimeAsc((File) o1, (File) o2);
				}

				public int compareByTimeAsc(File file1, File file2) {
					long t1 = parseTimestamp(file1);
					long t2 = parseTimestamp(file2);
					return (t1 > t2 ? 1 : (t1 < t2 ? -1 : 0));
				}
			});

			for (File file : files) {
				add(file, false);
			}
		}
		if (update) {
			notifyDataSetChanged();
		}
	}

	public File getChild(int groupPosition, int childPosition) {
		return getChildren(groupPosition).get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(
					android.R.layout.simple_expandable_list_item_2, null);
		}

		// text2
		File file = getChild(groupPosition, childPosition);
		long timestampLong = file.lastModified();
		int count = -1;
		String filename = file.toString();
		TextView text2 = (TextView) view.findViewById(android.R.id.text2);
		text2.setText(filename);

		try {
			InputStreamReader isr = new InputStreamReader(new FileInputStream(
					file));
			// Reads at most 100 characters in one call; the count and date attributes are found
			// only within that prefix.
			char[] cbuf = new char[100];
			isr.read(cbuf);
			isr.close();

			String firstChars = new String(cbuf);
			int pos = firstChars.indexOf("count=\"");

			// A value such as count="7" is cut from 7 characters past the match to the next quote;
			// any parse failure is swallowed and count stays -1.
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
				// Without a date attribute, the digits between the last '_' and the last ".xml"
				// are used; if both fail, lastModified stays.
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
		return getChildren(groupPosition).size();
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

		// Expanded headers show only the day; collapsed ones add the child count, as in a date
		// followed by " (3)".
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

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public void add(File file, boolean update) {
		long timestamp = parseTimestamp(file);
		// Date is not 0-23:59 local
		TimeZone tz = TimeZone.getDefault();
		// Shifts by the zone offset at that instant, then floors to a whole day: 100000000 with a
		// +3600000 offset becomes 103600000, minus its remainder 17200000, giving key 86400000.
		long offset = tz.getOffset(timestamp);
		timestamp = timestamp + offset;
		timestamp = timestamp - (timestamp % (86400000));
		Date timestampKey = new Date(timestamp);
		Vector<File> entries;

		// new day?
		if (!dates.contains(timestampKey)) {
			dates.add(timestampKey);
			entries = new Vector<File>();
			entries.add(file);
			filesByDate.put(timestampKey, entries);
		} else {
			entries = filesByDate.get(timestampKey);
			entries.add(file);
		}

		if (update) {
			// Stored as a string; a non-numeric value throws from parseInt, and zero or less turns
			// trimming off.
			int cycles = Integer.parseInt(prefs.getString("cyclecount", "0"));
			if (cycles > 0) {
				int parserId = SimpleParser.getTranslatedParserName(file.toString());
				// Starts one below the end, skipping the file just appended; walking back, each
				// same-parser file decrements cycles, and the match that takes it below 1 and
				// every later one are removed from the Vector and deleted from disk.
				for (int i = entries.size() - 2; i > -1; i--) {
					int tempId = SimpleParser.getTranslatedParserName(entries.get(i).toString());
					if (parserId == tempId) {
						if (--cycles < 1) {
							entries.remove(i).delete();
						}
					}
				}

				// all files from previous days
				for (int i = dates.size() - 2; i > -1; i--) {
					entries = filesByDate.get(dates.get(i));

					// Continues through earlier days, skipping the last entry of dates, newest
					// file first. With cyclecount 2, a last day [a1, b1, a2 new] and a previous
					// day [a0], a1 brings cycles to 1 and a0 is deleted.
					for (int j = entries.size() - 1; j > -1; j--) {
						int tempId = SimpleParser.getTranslatedParserName(entries.get(j).toString());
						if (parserId == tempId) {
							if (--cycles < 1) {
								entries.remove(j).delete();
							}
						}
					}

					// A day left empty is dropped from both structures; removing index i does not
					// disturb the lower indexes still to visit.
					if (entries.size() == 0) {
						filesByDate.remove(dates.get(i));
						dates.remove(i);
					}
				}
			}
			// Only notifies observers; nothing is reloaded from the directory.
			notifyDataSetChanged();
		}
	}

	public void add(File file) {
		add(file, true);
	}

	public void remove(File file) {
		remove(file, true);
	}

	public void remove(File file, boolean update) {
		long timestamp = parseTimestamp(file);
		// Date is not 0-23:59 local
		TimeZone tz = TimeZone.getDefault();
		long offset = tz.getOffset(timestamp);
		timestamp = timestamp + offset;
		timestamp = timestamp - (timestamp % (86400000));

		Date timestampKey = new Date(timestamp);
		Vector<File> entries = filesByDate.get(timestampKey);
		// File.equals compares paths, so only the same path within the computed day group is
		// removed; observers are told only when something was removed and update is true.
		if (entries != null && entries.remove(file)) {
			if (entries.size() == 0) {
				filesByDate.remove(timestampKey);
				dates.remove(timestampKey);
			}
			if (update) {
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Returns the map's own Vector, so changes made by a caller change the adapter's data.
	 */
	public Vector<File> getChildren(int groupPosition) {
		return filesByDate.get(dates.get(groupPosition));
	}

	public void remove(Vector<File> files) {
		for (File file : files) {
			remove(file, false);
		}
		notifyDataSetChanged();
	}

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

	private static final class ExportFileFilter implements FilenameFilter {
		public boolean accept(File dir, String name) {
			boolean accept = false;
			if (name.endsWith(".xml") && name.indexOf("_export_") > 0) {
				accept = true;
			}
			return accept;
		}
	}
}
