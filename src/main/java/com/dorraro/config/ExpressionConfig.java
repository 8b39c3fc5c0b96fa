package com.dorraro.config;

import com.lanveria.androidmarket.kakao.R;

/**
 * The expressions: the picker icons of the three tabs (basic, VIP, pet), and for each expression
 * id (1..27 basic and pet, 101..111 VIP) its type, wire code, frame strip and frame count.
 */
public class ExpressionConfig {
	public static final int[] Q_FACE_IDS = { R.drawable.expression_button1, R.drawable.expression_button2, R.drawable.expression_button3, R.drawable.expression_button4, R.drawable.expression_button5, R.drawable.expression_button6, R.drawable.expression_button7, R.drawable.expression_button8, R.drawable.expression_button9, R.drawable.expression_button10, R.drawable.expression_button11, R.drawable.expression_button12, R.drawable.expression_button13, R.drawable.expression_button14, R.drawable.expression_button15 };
	public static final int[] B_FACE_IDS = { R.drawable.expression_button16, R.drawable.expression_button17, R.drawable.expression_button18, R.drawable.expression_button19, R.drawable.expression_button20, R.drawable.expression_button21, R.drawable.expression_button22, R.drawable.expression_button23, R.drawable.expression_button24, R.drawable.expression_button25, R.drawable.expression_button26, R.drawable.expression_button27 };
	public static final int[] M_FACE_IDS = { R.drawable.expression_m_button1, R.drawable.expression_m_button2, R.drawable.expression_m_button3, R.drawable.expression_m_button4, R.drawable.expression_m_button5, R.drawable.expression_m_button6, R.drawable.expression_m_button7, R.drawable.expression_m_button8, R.drawable.expression_m_button9, R.drawable.expression_m_button10, R.drawable.expression_m_button11 };
	private static final int[] STRIPS = { R.drawable.expression1, R.drawable.expression2, R.drawable.expression3, R.drawable.expression4, R.drawable.expression5, R.drawable.expression6, R.drawable.expression7, R.drawable.expression8, R.drawable.expression9, R.drawable.expression10, R.drawable.expression11, R.drawable.expression12, R.drawable.expression13, R.drawable.expression14, R.drawable.expression15, R.drawable.expression16, R.drawable.expression17, R.drawable.expression18, R.drawable.expression19, R.drawable.expression20, R.drawable.expression21, R.drawable.expression22, R.drawable.expression23, R.drawable.expression24, R.drawable.expression25, R.drawable.expression26, R.drawable.expression27 };
	private static final int[] M_STRIPS = { R.drawable.expression_m1, R.drawable.expression_m2, R.drawable.expression_m3, R.drawable.expression_m4, R.drawable.expression_m5, R.drawable.expression_m6, R.drawable.expression_m7, R.drawable.expression_m8, R.drawable.expression_m9, R.drawable.expression_m10, R.drawable.expression_m11 };

	/** The expression id of a picker icon, 0 for an unknown icon. */
	public static int getExpressionId(int faceId) {
		for (int i = 0; i < Q_FACE_IDS.length; i++) {
			if (Q_FACE_IDS[i] == faceId) {
				return i + 1;
			}
		}
		for (int i = 0; i < B_FACE_IDS.length; i++) {
			if (B_FACE_IDS[i] == faceId) {
				return Q_FACE_IDS.length + i + 1;
			}
		}
		for (int i = 0; i < M_FACE_IDS.length; i++) {
			if (M_FACE_IDS[i] == faceId) {
				return 101 + i;
			}
		}
		return 0;
	}

	/** 1 basic, 2 VIP, 3 pet. */
	public static int getType(int expressionId) {
		if (expressionId > 100) {
			return 2;
		}
		return expressionId > Q_FACE_IDS.length ? 3 : 1;
	}

	/** The code sent to the table for the expression: the id itself. */
	public static int getExpressionCode(int expressionId) {
		return expressionId;
	}

	/** The frame strip drawable of an expression id. */
	public static int getExpressionAnimation(int expressionId) {
		if (expressionId > 100 && expressionId - 101 < M_STRIPS.length) {
			return M_STRIPS[expressionId - 101];
		}
		if (expressionId >= 1 && expressionId <= STRIPS.length) {
			return STRIPS[expressionId - 1];
		}
		return R.drawable.expression;
	}

	/** Every strip has four frames side by side. */
	public static int getFrameCount(int expressionId) {
		return 4;
	}
}
