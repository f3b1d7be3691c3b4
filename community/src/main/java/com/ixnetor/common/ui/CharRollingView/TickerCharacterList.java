package com.ixnetor.common.ui.CharRollingView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** A list of characters for the TickerView and a list of supported characters. */
class TickerCharacterList {

	private final char[] characterList;
	private final int numOriginalCharacters;
	private final Map<Character, Integer> characterIndicesMap;

	TickerCharacterList(String chars) {
		// Slot 0 of characterList is reserved for EMPTY_CHAR, so it cannot also be a listed
		// character.
		if (chars.contains(Character.toString(TickerUtils.EMPTY_CHAR))) {
			throw new IllegalArgumentException(
					"You cannot include TickerUtils.EMPTY_CHAR in the character list.");
		}

		char[] originalCharacters = chars.toCharArray();
		numOriginalCharacters = originalCharacters.length;

		characterIndicesMap = new HashMap<>(numOriginalCharacters);
		// A repeated character keeps the index of its last occurrence.
		for (int i = 0; i < numOriginalCharacters; i++) {
			characterIndicesMap.put(originalCharacters[i], i);
		}

		// Build out our list of characters that makes scrolling/animating easier
		characterList = new char[numOriginalCharacters * 2 + 1];
		characterList[0] = TickerUtils.EMPTY_CHAR;
		for (int i = 0; i < numOriginalCharacters; i++) {
			characterList[i + 1] = originalCharacters[i];
			characterList[numOriginalCharacters + 1 + i] = originalCharacters[i];
		}
	}

	/**
	 * Provides the character indices given a set of characters. Handles character wraparound.
	 * @param previous The previous character.
	 * @param target The target character.
	 */
	CharacterIndices getCharacterIndices(char previous, char target) {
		int previousIndex = getIndexOfChar(previous);
		int targetIndex = getIndexOfChar(target);

		CharacterIndices characterIndices;
		// Null when either character is unsupported.
		if (previousIndex < 0 || targetIndex < 0) {
			characterIndices = null;
		} else {
			// Moves to or from EMPTY_CHAR never wrap. For digits, 9 to 1 gives previousIndex 10
			// and targetIndex 2. Forward wrapping takes 2 steps instead of 8, so targetIndex
			// becomes 12, the '1' in the second copy.
			if (previous != TickerUtils.EMPTY_CHAR
					&& target != TickerUtils.EMPTY_CHAR
					&& targetIndex < previousIndex) {
				// This increases the target index so that we can scroll forwards to reach the character.
				int distanceWithoutWrapping = previousIndex - targetIndex;
				int distanceWithWrapping = numOriginalCharacters - previousIndex + targetIndex;
				if (distanceWithWrapping < distanceWithoutWrapping) {
					targetIndex += numOriginalCharacters;
				}
			}
			characterIndices = new CharacterIndices(previousIndex, targetIndex);
		}
		return characterIndices;
	}

	/** Provides a set of all supported characters for animation. */
	Set<Character> getSupportedCharacters() {
		// A view backed by the map, not a copy.
		return characterIndicesMap.keySet();
	}

	/** Provides the complete list of supported characters. */
	char[] getCharacterList() {
		// Returns the internal array, which all callers share.
		return characterList;
	}

	/**
	 * Finds and provides the current animation index for the character.
	 * @param character The character being animated into view.
	 * @return Index of the character.
	 */
	private int getIndexOfChar(char character) {
		// Listed characters are offset by one because slot 0 holds EMPTY_CHAR.
		if (character == TickerUtils.EMPTY_CHAR) {
			return 0;
		} else if (characterIndicesMap.containsKey(character)){
			return characterIndicesMap.get(character) + 1;
		} else {
			return -1;
		}
	}

	/**
	 * Both indices point into characterList; endIndex may exceed numOriginalCharacters when
	 * scrolling wraps.
	 */
	class CharacterIndices {
		final int startIndex;
		final int endIndex;

		public CharacterIndices(int startIndex, int endIndex) {
			this.startIndex = startIndex;
			this.endIndex = endIndex;
		}
	}

}
