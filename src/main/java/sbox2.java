/*
 * Draws, for each of three 6-bit-in, 4-bit-out substitution tables, a 64 by 64 grid whose cell at
 * row i and column j is coloured by sbox(i^j) XOR sbox(i), so each column shows the output
 * differences caused by one input difference j. Beside each grid it draws a bar chart counting how
 * often each output value occurs within each block of 16 columns. setup fills the 16-entry palette
 * and stops looping, so draw runs once and renders all three panels; sbox supplies every table
 * lookup.
 */
import processing.core.PApplet;

public class sbox2 extends PApplet {

	/**
	 * Palette indexed by a 4-bit output difference, so indices 0 to 15 cover every possible value.
	 */
	int colors[] = new int[16];
	/**
	 * Output difference for row (input value) i and column (input difference) j, recomputed for
	 * each table.
	 */
	int outputdiff[][] = new int[64][64];
	/**
	 * colorcnt[v][j] is how many of the 64 rows in column j produced output difference v, so each
	 * column's counts sum to 64.
	 */
	int colorcnt[][] = new int[16][64];	//	count of color value for particular column
	int maxcnt[][] = new int[64][3];	//	for max count, the color value and the col # for the max
	

	
	public void setup() {
		// With looping off, draw executes a single time after setup.
		noLoop();
		size(1200, 1000);
		colors[0] = color(0, 0, 255);	//	blue
		colors[1] = color(0, 255, 0);
		colors[2] = color(255, 0, 0);
		colors[3] = color(0, 255, 255);
		colors[4] = color(255, 255, 0);
		colors[5] = color(255, 0, 255);
		colors[6] = color(128, 0, 255);
		colors[7] = color(0, 128, 255);
		colors[8] = color(128, 255, 0);
		colors[9] = color(0, 255, 128);
		colors[10] = color(128, 255, 128);
		colors[11] = color(128, 128, 255);
		colors[12] = color(255, 0, 128);
		colors[13] = color(255, 128, 0);
		colors[14] = color(255, 128, 128);
		colors[15] = color(128, 128, 128);
		
	}

	public void draw() {
		//	initialize....set stroke style and background color
		noStroke();
		background(0);
		
		// x selects the table and the panel's vertical offset of 275 px.
		for (int x = 0; x < 3; x++) {	//	loop for three different s-boxes
		
			//	initialize colorcnt to 0
			for (int i=0; i<16;i++){
				for (int j=0; j<64;j++){
					// Counts must be cleared for each table, or the bars would accumulate across
					// panels.
					colorcnt[i][j] = 0;
				}
			}
			
			//	create the coloring for s-boxes
			for (int i=0; i<64; i++) {	//	row
				for (int j=0; j<64 ; j++) {	//	column
					// Since j^i ^ i = j, the two inputs always differ by exactly j. Column 0
					// therefore always yields 0, which puts all 64 of its rows in colorcnt[0][0].
					outputdiff[i][j] = sbox((j^i), x) ^ sbox(i, x);
					fill (colors[outputdiff[i][j]]);
					colorcnt[outputdiff[i][j]][j] += 1;	//	update count for color
					// Cells are 4 px square, so the grid spans 256 px from y = x*275+20 down to
					// x*275+276.
					rect ((j*4)+50, x*275 + 20 + (i*4), 4, 4);
				}	// col
			} //	row
			
			//	create bar chart with count for each color
			//	Here, i = color value, j = group of 16 columns
			for (int i=0; i<16; i++){
				for (int j=0; j<4; j++){
					int groupcnt = 0;
					for (int k=0; k<16; k++){
						// Sums colour i over columns j*16 to j*16+15, one of four difference
						// blocks.
						groupcnt += colorcnt[i][j*16 + k];
					}
					fill(colors[i]);
					// Bars stand on y = x*275+276, the grid's bottom edge, and grow upward 2 px
					// per count. Each block is 16 bars of 8 px (128 px) starting 200 px apart from
					// x = 350.
					rect(350+j*200 + i*8, x*275 + 276 - (2*groupcnt), 8, 2*groupcnt);
				}
			}
		}
	}


/**
 * Rebuilds all three tables on every call and maps the 6-bit input j to a row and column. n 0, 1,
 * 2 selects sboxC, sboxA, sboxB, and any other n returns 0.
 */
public int sbox(int j, int n) {
	int sboxA[][] = new int[4][];
	sboxA[0] = new int[16];
	sboxA[0][0] = 14;
	sboxA[0][1] = 4;
	sboxA[0][2] = 13;
	sboxA[0][3] = 1;
	sboxA[0][4] = 2;
	sboxA[0][5] = 15;
	sboxA[0][6] = 11;
	sboxA[0][7] = 8;
	sboxA[0][8] = 3;
	sboxA[0][9] = 10;
	sboxA[0][10] = 6;
	sboxA[0][11] = 12;
	sboxA[0][12] = 5;
	sboxA[0][13] = 9;
	sboxA[0][15] = 7;
	
	sboxA[1] = new int[16];
	sboxA[1][1] = 15;
	sboxA[1][2] = 7;
	sboxA[1][3] = 4;
	sboxA[1][4] = 14;
	sboxA[1][5] = 2;
	sboxA[1][6] = 13;
	sboxA[1][7] = 1;
	sboxA[1][8] = 10;
	sboxA[1][9] = 6;
	sboxA[1][10] = 12;
	sboxA[1][11] = 11;
	sboxA[1][12] = 9;
	sboxA[1][13] = 5;
	sboxA[1][14] = 3;
	sboxA[1][15] = 8;
	
	sboxA[2] = new int[16];
	sboxA[2][0] = 4;
	sboxA[2][1] = 1;
	sboxA[2][2] = 14;
	sboxA[2][3] = 8;
	sboxA[2][4] = 13;
	sboxA[2][5] = 6;
	sboxA[2][6] = 2;
	sboxA[2][7] = 11;
	sboxA[2][8] = 15;
	sboxA[2][9] = 12;
	sboxA[2][10] = 9;
	sboxA[2][11] = 7;
	sboxA[2][12] = 3;
	sboxA[2][13] = 10;
	sboxA[2][14] = 5;
	
	sboxA[3] = new int[16];
	sboxA[3][0] = 15;
	sboxA[3][1] = 12;
	sboxA[3][2] = 8;
	sboxA[3][3] = 2;
	sboxA[3][4] = 4;
	sboxA[3][5] = 9;
	sboxA[3][6] = 1;
	sboxA[3][7] = 7;
	sboxA[3][8] = 5;
	sboxA[3][9] = 11;
	sboxA[3][10] = 3;
	sboxA[3][11] = 14;
	sboxA[3][12] = 10;
	sboxA[3][14] = 6;
	sboxA[3][15] = 13;
	


	int sboxB[][] = new int[4][];
	sboxB[0] = new int[16];
	sboxB[0][0] = 15;
	sboxB[0][1] = 1;
	sboxB[0][2] = 8;
	sboxB[0][3] = 14;
	sboxB[0][4] = 6;
	sboxB[0][5] = 11;
	sboxB[0][6] = 3;
	sboxB[0][7] = 4;
	sboxB[0][8] = 9;
	sboxB[0][9] = 7;
	sboxB[0][10] = 2;
	sboxB[0][11] = 13;
	sboxB[0][12] = 12;
	sboxB[0][14] = 5;
	sboxB[0][15] = 10;
	
	sboxB[1] = new int[16];
	sboxB[1][0] = 3;
	sboxB[1][1] = 13;
	sboxB[1][2] = 4;
	sboxB[1][3] = 7;
	sboxB[1][4] = 15;
	sboxB[1][5] = 2;
	sboxB[1][6] = 8;
	sboxB[1][7] = 14;
	sboxB[1][8] = 12;
	sboxB[1][10] = 1;
	sboxB[1][11] = 10;
	sboxB[1][12] = 6;
	sboxB[1][13] = 9;
	sboxB[1][14] = 11;
	sboxB[1][15] = 5;
	
	sboxB[2] = new int[16];
	sboxB[2][1] = 14;
	sboxB[2][2] = 7;
	sboxB[2][3] = 11;
	sboxB[2][4] = 10;
	sboxB[2][5] = 4;
	sboxB[2][6] = 13;
	sboxB[2][7] = 1;
	sboxB[2][8] = 5;
	sboxB[2][9] = 8;
	sboxB[2][10] = 12;
	sboxB[2][11] = 6;
	sboxB[2][12] = 9;
	sboxB[2][13] = 3;
	sboxB[2][14] = 2;
	sboxB[2][15] = 15;
	
	sboxB[3] = new int[16];
	sboxB[3][0] = 13;
	sboxB[3][1] = 8;
	sboxB[3][2] = 10;
	sboxB[3][3] = 1;
	sboxB[3][4] = 3;
	sboxB[3][5] = 15;
	sboxB[3][6] = 4;
	sboxB[3][7] = 2;
	sboxB[3][8] = 11;
	sboxB[3][9] = 6;
	sboxB[3][10] = 7;
	sboxB[3][11] = 12;
	sboxB[3][13] = 5;
	sboxB[3][14] = 14;
	sboxB[3][15] = 9;
	
	
	int sboxC[][] = new int[4][];
	sboxC[0] = new int[16];
	sboxC[0][0] = 3;
	sboxC[0][1] = 1;
	sboxC[0][2] = 5;
	sboxC[0][3] = 10;
	sboxC[0][4] = 11;
	sboxC[0][5] = 14;
	sboxC[0][6] = 12;
	sboxC[0][7] = 8;
	sboxC[0][8] = 2;
	sboxC[0][9] = 6;
	sboxC[0][10] = 4;
	sboxC[0][11] = 15;
	sboxC[0][12] = 7;
	sboxC[0][14] = 13;
	sboxC[0][15] = 9;
	
	sboxC[1] = new int[16];
	sboxC[1][0] = 14;
	sboxC[1][1] = 2;
	sboxC[1][2] = 3;
	sboxC[1][3] = 13;
	sboxC[1][4] = 6;
	sboxC[1][5] = 9;
	sboxC[1][6] = 11;
	sboxC[1][7] = 10;
	sboxC[1][9] = 5;
	sboxC[1][10] = 1;
	sboxC[1][11] = 4;
	sboxC[1][12] = 12;
	sboxC[1][13] = 15;
	sboxC[1][14] = 7;
	sboxC[1][15] = 8;
	
	sboxC[2] = new int[16];
	sboxC[2][0] = 5;
	sboxC[2][1] = 1;
	sboxC[2][2] = 9;
	sboxC[2][3] = 12;
	sboxC[2][4] = 15;
	sboxC[2][6] = 3;
	sboxC[2][7] = 8;
	sboxC[2][8] = 10;
	sboxC[2][9] = 2;
	sboxC[2][10] = 6;
	sboxC[2][11] = 11;
	sboxC[2][12] = 4;
	sboxC[2][13] = 7;
	sboxC[2][14] = 14;
	sboxC[2][15] = 13;
	
	sboxC[3] = new int[16];
	sboxC[3][0] = 12;
	sboxC[3][1] = 9;
	sboxC[3][2] = 11;
	sboxC[3][3] = 2;
	sboxC[3][4] = 1;
	sboxC[3][5] = 7;
	sboxC[3][7] = 5;
	sboxC[3][8] = 8;
	sboxC[3][9] = 14;
	sboxC[3][10] = 6;
	sboxC[3][11] = 3;
	sboxC[3][12] = 15;
	sboxC[3][13] = 4;
	sboxC[3][14] = 10;
	sboxC[3][15] = 13;
	
	
	// For j = 37 (100101), j/32 = 1 and j%2 = 1, so i = 3.
	int i = (j/32)*2 + (j%2);	//	row - determined by bits 1 and 6 of the input
	// For j = 37, 37/2 = 18 and 18 % 16 = 2, so k = 2, the bits between the top and bottom ones.
	int k = ((j/2) % 16);	//	column - determined by middle 4 bits of the input
	
	
	if (n == 0) {
		return sboxC[i][k];
	} else if (n == 1) {
		return sboxA[i][k];
	} else if (n == 2) {
		return sboxB[i][k];
	} else {
		return 0;
	}
	
}
	static public void main(String args[]) {
		// The string must match this class name for Processing to find and launch the sketch.
		PApplet.main(new String[] { "sbox2" });
	}
}
