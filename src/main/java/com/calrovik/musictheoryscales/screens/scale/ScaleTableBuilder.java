/*
 * Fills TableLayouts with coloured TextView cells for a scale: a header row, then one row per
 * chord of the scale with its degree, name and notes, plus a separate key row naming each chord
 * quality. Each chord cell and key cell is coloured by chord quality through styleCell, which maps
 * the quality to a colour resource and sets black text. Callers run build on the scale table,
 * which adds the header and then the chord rows in that order, and run addKeyRow on the key table.
 * Nothing clears a table first, so calling either method twice appends the rows again.
 */
package com.calrovik.musictheoryscales.screens.scale;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.music.api.NoteIterator;
import app.music.impl.ChordImpl;
import app.music.impl.ChordImpl.ChordQuality;
import app.music.impl.Scale;

import com.calrovik.musictheoryscales.R;

@SuppressWarnings("deprecation")
class ScaleTableBuilder
{
	private final Context context;
	private final TableLayout tableLayout;
	/**
	 * Read only when build runs, through the scale's note iterator.
	 */
	private final Scale scaleModel;

	public ScaleTableBuilder(Context context, TableLayout tableLayout, Scale scaleModel)
	{
		this.context = context;
		this.tableLayout = tableLayout;
		this.scaleModel = scaleModel;
	}

	/**
	 * MAJOR, MINOR, DIMINISHED and AUGMENTED each map to their own colour resource; any other
	 * quality gets the heading colour.
	 */
	private int getToneColor(ChordQuality quality)
	{
		// Select the correct color
		int toneResourceId;
		switch (quality)
		{
			case MAJOR:
				toneResourceId = R.color.colorToneMajor;
				break;
			case MINOR:
				toneResourceId = R.color.colorToneMinor;
				break;
			case DIMINISHED:
				toneResourceId = R.color.colorToneDiminished;
				break;
			case AUGMENTED:
				toneResourceId = R.color.colorToneAugmented;
				break;
			default:
				toneResourceId = R.color.colorGuideHeading;
		}

		// Theme-less Resources.getColor, covered by the class-level suppression.
		return context.getResources().getColor(toneResourceId);
	}

	private TextView styleCell(TextView cell, ChordQuality quality)
	{
		int color = getToneColor(quality);
		cell.setBackgroundColor(color);
		cell.setTextColor(Color.BLACK);
		return cell;
	}

	private TextView createCell(String content)
	{
		TextView cell = new TextView(context);
		// MATCH_PARENT width inside a TableRow; the table still decides each column's width.
		cell.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
		cell.setGravity(Gravity.CENTER);
		// getDimension already returns pixels, so the size is set in px units to avoid scaling it
		// a second time.
		cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.note_size));
		cell.setText(content);
		// Padding is given in raw pixels, 10 on each side, not dp.
		cell.setPadding(10, 10, 10, 10);
		return cell;
	}

	private void addScaleRows()
	{
		ChordImpl chord;
		TableRow currentRow;
		TextView numberCell, nameCell, note;
		NoteIterator notesIterator = scaleModel.noteIterator();

		while (notesIterator.hasNext())
		{
			// Get current chord and its quality
			chord = (ChordImpl) notesIterator.next();
			ChordQuality chordQuality = chord.getQuality();

			// Create row and set format
			currentRow = new TableRow(context);
			currentRow.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
			currentRow.setGravity(Gravity.CENTER);

			// Add number for the chord
			numberCell = createCell(String.valueOf(chord.getDegree()));
			styleCell(numberCell, chordQuality);
			currentRow.addView(numberCell);

			// Add chord symbol
			nameCell = createCell(chord.getName());
			styleCell(nameCell, chordQuality);
			currentRow.addView(nameCell);

			// Run through the chord notes
			NoteIterator chordIterator = chord.noteIterator();
			while (chordIterator.hasNext())
			{
				// The chord's iterator is expected to yield note names as Strings.
				note = createCell((String) chordIterator.next());
				styleCell(note, chordQuality);
				currentRow.addView(note);
			}

			// Add row to table
			tableLayout.addView(currentRow);
		}
	}

	private TableRow createHeaderRow()
	{
		TableRow currentRow = new TableRow(context);
		currentRow.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

		// Number, Mode, then Notes of scale
		String[] columns = {"No", "Mode", "1", "2", "3", "4", "5", "6", "7"};

		// Create row cells
		TextView cell;
		for (String content : columns)
		{
			cell = createCell(content);
			cell.setTextColor(Color.WHITE);
			cell.setBackgroundColor(context.getResources().getColor(R.color.colorGuideHeading));
			currentRow.addView(cell);
			currentRow.setGravity(Gravity.CENTER);
		}

		return currentRow;
	}

	public void build()
	{
		// The header is added first so that it stays above every chord row.
		TableRow headerRow = createHeaderRow();
		tableLayout.addView(headerRow);

		addScaleRows();
	}

	public void addKeyRow(TableLayout tblKey)
	{
		// The cell texts are the enum constants' toString values.
		TextView major = createCell(ChordQuality.MAJOR.toString()),
				 minor = createCell(ChordQuality.MINOR.toString()),
				 diminished = createCell(ChordQuality.DIMINISHED.toString()),
				 augmented = createCell(ChordQuality.AUGMENTED.toString());

		styleCell(major, ChordQuality.MAJOR);
		styleCell(minor, ChordQuality.MINOR);
		styleCell(diminished, ChordQuality.DIMINISHED);
		styleCell(augmented, ChordQuality.AUGMENTED);

		// Create row and set format
		TableRow currentRow = new TableRow(context);
		currentRow.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
		currentRow.setGravity(Gravity.CENTER);

		// Add cells
		currentRow.addView(major);
		currentRow.addView(minor);
		currentRow.addView(augmented);
		currentRow.addView(diminished);

		// Add row to table
		tblKey.addView(currentRow);
	}
}
