// Stand-in for the libGDX engine: Table, lays its actors out in rows of fixed-width cells, centred in the table (no rendering).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.e.a.b_2;
import java.util.ArrayList;
import java.util.List;

public class Table extends com.badlogic.gdx.e.a.e_2 {
	public class Cell {
		final b_2 actor;
		float width;

		Cell(b_2 actor) {
			this.actor = actor;
			width = actor.n();
		}

		public Cell a(float width) {
			this.width = width;
			layout();
			return this;
		}
	}

	private final List<List<Cell>> rows = new ArrayList<>();

	public void M() {
		rows.add(new ArrayList<>());
	}

	public Cell d(b_2 actor) {
		if (rows.isEmpty()) M();
		Cell cell = new Cell(actor);
		rows.get(rows.size() - 1).add(cell);
		b(actor);
		layout();
		return cell;
	}

	@Override
	protected void sizeChanged() {
		layout();
	}

	// Column widths are the widest cell of each column; each row is as tall as its tallest actor.
	private void layout() {
		List<Float> columns = new ArrayList<>();
		float height = 0;
		for (List<Cell> row : rows) {
			float rowHeight = 0;
			for (int i = 0; i < row.size(); i++) {
				if (columns.size() <= i) columns.add(0f);
				columns.set(i, Math.max(columns.get(i), row.get(i).width));
				rowHeight = Math.max(rowHeight, row.get(i).actor.o());
			}
			height += rowHeight;
		}
		float width = 0;
		for (float column : columns) width += column;
		float top = (o() + height) / 2;
		for (List<Cell> row : rows) {
			float rowHeight = 0, x = (n() - width) / 2;
			for (Cell cell : row) rowHeight = Math.max(rowHeight, cell.actor.o());
			for (int i = 0; i < row.size(); i++) {
				row.get(i).actor.b(x, top - rowHeight / 2, 8);
				x += columns.get(i);
			}
			top -= rowHeight;
		}
	}
}
