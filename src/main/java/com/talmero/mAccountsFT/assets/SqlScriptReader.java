package com.talmero.mAccountsFT.assets;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a SQL script into separate statements, dropping comment lines and blank lines.
 */
public class SqlScriptReader {

	public static List readStatements(InputStream inputStream) throws IOException {
		String scriptText = readScriptText(inputStream);
		// Lines are trimmed and joined with nothing between them, so "SELECT a" followed by "FROM
		// t" becomes "SELECT aFROM t".
		return splitStatements(scriptText, ';');
	}

	private static List splitStatements(String scriptText,
			char statementDelimiter) {
		List statements = new ArrayList();
		StringBuilder currentStatement = new StringBuilder();

		char[] scriptChars = scriptText.toCharArray();

		boolean inQuote = false;

		for (int i = 0; i < scriptText.length(); i++) {

			// Each quote toggles the flag, so a doubled '' escape leaves it unchanged and a ';'
			// inside a literal stays in the statement.
			if (scriptChars[i] == '\'') {

				if (inQuote)
					inQuote = false;
				else
					inQuote = true;
			}

			if (scriptChars[i] != statementDelimiter || inQuote) {
				currentStatement.append(scriptChars[i]);
			} else {

				// Empty pieces, as between ";;", are dropped.
				if (currentStatement.length() > 0) {
					statements.add(currentStatement.toString().trim());
					currentStatement = new StringBuilder();
				}
			}
		}

		// A last statement without a closing ';' is still returned.
		if (currentStatement.length() > 0) {
			statements.add(currentStatement.toString().trim());
		}

		return statements;
	}

	public static List readStatementsFromAsset(String assetName,
			AssetManager assetManager) throws IOException {
		InputStream open = assetManager.open(assetName);
		try {
			return readStatements(open);
		} finally {
			open.close();
		}
	}

	private static String readScriptText(InputStream inputStream)
			throws IOException {

		StringBuilder scriptTextBuilder = new StringBuilder();
		InputStreamReader isr = new InputStreamReader(inputStream);
		try {
			BufferedReader reader = new BufferedReader(isr);
			try {
				String line = null;
				String blockCommentStarter = null;
				while ((line = reader.readLine()) != null) {
					line = line.trim();
					// Comments are only recognised at the start of a line. A comment after code on
					// the same line is kept.
					if (blockCommentStarter == null) {
						if (line.startsWith("/*")) {
							// A block comment that opens and closes on one line is skipped without
							// entering block mode.
							if (line.endsWith("*/")) {

							} else
								blockCommentStarter = "/*";
						}

						else if (line.startsWith("{")) {
							if (line.endsWith("}")) {

							} else
								blockCommentStarter = "{";
						}

						else if (line.startsWith("--") || line.equals("")) {
						} else {
							scriptTextBuilder.append(line);
						}
					} else {
						if (blockCommentStarter.equals("/*")) {
							if (line.endsWith("*/"))
								blockCommentStarter = null;
						} else if (blockCommentStarter.equals("{")) {
							if (line.endsWith("}"))
								blockCommentStarter = null;
						}
					}
				}
			} finally {
				reader.close();
			}
		} finally {
			isr.close();
		}
		return scriptTextBuilder.toString();
	}

}
